/*
 * Holds the nine column properties of the UserDataStore table and resolves a column name to its
 * property. UserDataStore_Adapter relies on these for ContentValues keys, the id condition and
 * name lookups. The property types follow the stored data: Long for id, String for the text
 * columns and Boolean for supervisor, which the adapter stores as 0 or 1.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/** TableInfo for UserDataStore */
public final class UserDataStore_Table {
  /** Returns all column properties of this table */
  @SuppressWarnings("unchecked")
  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, in the same column order as the creation and insert
    // queries, so a caller can change the returned array without affecting later calls.
    return new IProperty[] { id,name,lastname,username,hashPassword,email,token,androidId,supervisor };
  }
  
  /** Converter class for this table */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      // Delegates to getProperty, so a content provider that maps an unknown column name gets the
      // same IllegalArgumentException.
      return getProperty(columnName);
    }
  };
  
  /** Primary column */
  public static final Property<Long> id = new Property<Long>(UserDataStore.class, "id");
  
  /** Column */
  public static final Property<String> name = new Property<String>(UserDataStore.class, "name");
  
  /** Column */
  public static final Property<String> lastname = new Property<String>(UserDataStore.class, "lastname");
  
  /** Column */
  public static final Property<String> username = new Property<String>(UserDataStore.class, "username");
  
  /** Column */
  public static final Property<String> hashPassword = new Property<String>(UserDataStore.class, "hashPassword");
  
  /** Column */
  public static final Property<String> email = new Property<String>(UserDataStore.class, "email");
  
  /** Column */
  public static final Property<String> token = new Property<String>(UserDataStore.class, "token");
  
  /** Column */
  public static final Property<String> androidId = new Property<String>(UserDataStore.class, "androidId");
  
  /** Column */
  public static final Property<Boolean> supervisor = new Property<Boolean>(UserDataStore.class, "supervisor");
  
  /** Looks up a column property by its (optionally quoted) name */
  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so name and `name` both match; other spellings
    // or letter cases do not.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  return id;
      case "`name`":  return name;
      case "`lastname`":  return lastname;
      case "`username`":  return username;
      case "`hashPassword`":  return hashPassword;
      case "`email`":  return email;
      case "`token`":  return token;
      case "`androidId`":  return androidId;
      case "`supervisor`":  return supervisor;
      // Column names from other tables, or any unknown name, end here instead of returning null.
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
