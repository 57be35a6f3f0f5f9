package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no colour resource identifiers.
 */
public final class R$color {}
