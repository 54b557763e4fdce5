// Replacement for DBFlow 3's DatabaseHolder: database definitions by model class and by name, and the type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {

    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    final Map<String, DatabaseDefinition> databaseByName = new HashMap<>();
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        databaseByName.put(databaseDefinition.getDatabaseName(), databaseDefinition);
    }
}
