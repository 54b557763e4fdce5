/*
 * Holds one fixed millisecond timestamp, taken from the system clock at construction unless one is
 * passed in.
 */
package com.synolio.ism.workforceapp.presentation.util;

public class TimeProvider {

  private long time;

  public TimeProvider() {
    this(System.currentTimeMillis());
  }

  public TimeProvider(long time) {
    this.time = time;
  }

  public long getTime() {
    return time;
  }
}
