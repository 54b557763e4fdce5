/*
 * Shared constant values for storage folder names, a refresh distance, crash-report job logging
 * and placeholder coordinates.
 */
package com.synolio.ism.workforceapp.storage;

public class Constants {
  public static final String BASE_PATH = "ISM";
  public static final String BASE_MEDIA_PATH = "Creativity";
  public static final float DISTANCE_TO_REFRESH = 1000;
  public static final String CRASHLYTICS_JOB_TAG_KEY = "JobTag";
  public static final String CRASHLYTICS_ERROR_SCHEDULE_JOB = "An error occur scheduling Job";
  /**
   * Both placeholder coordinates are 999, which is outside the valid range for latitude (-90 to
   * 90) and for longitude (-180 to 180).
   */
  public static final Double LAT_FAKE = 999D;
  public static final Double LON_FAKE = LAT_FAKE;
  public static final long ZERO = 0;
}
