package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * The holder DBFlow's annotation processor would generate: FlowManager.init loads it by this name.
 * It registers the app's one database and the Boolean converter the adapters ask for.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Boolean.class, new BooleanConverter());
    new WorkForceDatabaseISMWForceDBxxi_Database(this);
  }
}
