package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no mipmap resource identifiers.
 */
public final class R$mipmap {}
