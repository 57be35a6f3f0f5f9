package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no string resource identifiers.
 */
public final class R$string {}
