package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no interpolator resource identifiers.
 */
public final class R$interpolator {}
