package edu.upc.dama.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "edu.upc.dama.push";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ism";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.7";
}
