/*
 * Numeric ids for bindable names, used as indices into the mapper's name table.
 */
package com.mivilor.sharingan;

public class BR {
  public static final int _all = 0;

  public static final int event = 1;

  public static final int model = 2;
}
