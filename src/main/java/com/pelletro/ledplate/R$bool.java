package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no boolean resource identifiers.
 */
public final class R$bool {}
