/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.dralero.wdg;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.dralero.wdg.permission.JPUSH_MESSAGE";
  }
}
