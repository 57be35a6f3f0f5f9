package com.pelletro.ledplate;

/**
 * Declares no members, so it provides no dimension resource identifiers.
 */
public final class R$dimen {}
