/*
 * Exposes the app's custom JPUSH_MESSAGE permission name as a constant for code references.
 */
package com.example.zhan.elevator;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.example.zhan.elevator.permission.JPUSH_MESSAGE";
  }
}
