package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no styleable resource identifiers.
 */
public final class R$styleable {}
