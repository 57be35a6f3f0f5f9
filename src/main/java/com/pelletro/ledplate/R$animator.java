package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no animator resource identifiers.
 */
public final class R$animator {}
