package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no view id identifiers.
 */
public final class R$id {}
