package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no menu resource identifiers.
 */
public final class R$menu {}
