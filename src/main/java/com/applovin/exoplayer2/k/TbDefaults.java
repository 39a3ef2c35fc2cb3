/*
 * Static helper that answers with whatever c() returns on the given target, adding nothing.
 */
package com.applovin.exoplayer2.k;

/**
 * Receiver is passed explicitly; a null target throws NullPointerException.
 */
public final class TbDefaults {

  // Default implementation of t.b#a: delegates to c().
  public static i $default$a(t.b target) {
    return target.c();
  }
}
