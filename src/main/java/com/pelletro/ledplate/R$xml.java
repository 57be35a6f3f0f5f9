package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no XML resource identifiers.
 */
public final class R$xml {}
