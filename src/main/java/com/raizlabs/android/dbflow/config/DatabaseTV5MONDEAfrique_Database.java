/*
 * Defines the local, file-backed DBFlow database: its name, schema version, foreign-key support
 * and the table adapters it holds. The constructor registers one model adapter per table with the
 * shared holder, and the overridden flags switch off backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.tv5.afrique.http.model.ArticleResponse_Table;
import com.tv5.afrique.http.model.FavouriteEntry_Table;
import com.tv5.afrique.http.model.FullArticleResponse_Table;
import com.tv5.afrique.http.model.MediaResponse_Table;
import com.tv5.afrique.model.Download_Table;
import com.tv5.afrique.root.Database;

/**
 * This is generated code. Please do not modify
 */
public final class DatabaseTV5MONDEAfrique_Database extends DatabaseDefinition {
  /**
   * Every entity the database manages needs an adapter registered here; a model without one is not
   * known to this database.
   */
  public DatabaseTV5MONDEAfrique_Database(DatabaseHolder holder) {
    addModelAdapter(new ArticleResponse_Table(this), holder);
    addModelAdapter(new Download_Table(holder, this), holder);
    addModelAdapter(new FavouriteEntry_Table(this), holder);
    addModelAdapter(new FullArticleResponse_Table(this), holder);
    addModelAdapter(new MediaResponse_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return Database.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return true;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "TV5MONDEAfrique";
  }

  @Override
  public final int getDatabaseVersion() {
    // The stored schema version that DBFlow compares against the on-device database; it must rise
    // whenever the table layout changes.
    return 2;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }
}
