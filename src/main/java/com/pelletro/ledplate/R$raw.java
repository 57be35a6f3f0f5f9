package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no raw resource identifiers.
 */
public final class R$raw {}
