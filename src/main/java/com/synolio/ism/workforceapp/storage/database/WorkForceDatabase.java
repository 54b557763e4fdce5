/*
 * Names the local database and sets its schema version to the highest entry in Version, which is
 * 11.
 */
package com.synolio.ism.workforceapp.storage.database;

public class WorkForceDatabase {

  public static final String NAME = "ISMWForceDBxxi";
  public static final int VERSION = Version.V_11;

  interface Version {
    int V_1 = 1;
    int V_2 = 2;
    int V_3 = 3;
    int V_4 = 4;
    int V_5 = 5;
    int V_6 = 6;
    int V_7 = 7;
    int V_8 = 8;
    int V_9 = 9;
    int V_10 = 10;
    int V_11 = 11;
  }
}
