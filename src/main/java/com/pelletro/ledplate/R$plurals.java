package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no plurals resource identifiers.
 */
public final class R$plurals {}
