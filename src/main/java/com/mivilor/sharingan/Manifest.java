/*
 * Exposes the app's custom permission name as a string constant for code use.
 */
package com.mivilor.sharingan;

public final class Manifest {
  public static final class permission {
    public static final String sharingan="getui.permission.GetuiService.com.mivilor.sharingan";
  }
}
