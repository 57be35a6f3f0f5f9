package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no integer resource identifiers.
 */
public final class R$integer {}
