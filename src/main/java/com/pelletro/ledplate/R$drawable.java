package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no drawable resource identifiers.
 */
public final class R$drawable {}
