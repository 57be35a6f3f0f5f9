package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no font resource identifiers.
 */
public final class R$font {}
