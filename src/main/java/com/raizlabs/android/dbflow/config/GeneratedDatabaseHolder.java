// Stand-in for the holder DBFlow's annotation processor would generate (DBFlow is served by no
// registry): registers the Date converter and the app's one database; FlowManager.init loads it by name.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // Converters first: the table adapters look theirs up while the database is built.
    typeConverters.put(Date.class, new DateConverter());
    new DatabaseTV5MONDEAfrique_Database(this);
  }
}
