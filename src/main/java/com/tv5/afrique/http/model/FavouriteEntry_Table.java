/*
 * Maps FavouriteEntry objects to and from rows of the `FavouriteEntry` SQLite table for DBFlow.
 * Insert, update and delete use the fixed SQL strings at the end of the class. Each bind method
 * fills their `?` placeholders in exactly the column order those strings list, so the strings and
 * the bind methods must change together. Rows come back through loadFromCursor, which turns a
 * missing or NULL column into null or false. The id column is AUTOINCREMENT: inserts leave it out,
 * the new row id is written back through updateAutoIncrement, and exists and delete find rows by
 * that id alone.
 */
package com.tv5.afrique.http.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavouriteEntry_Table extends ModelAdapter<FavouriteEntry> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(FavouriteEntry.class, "id");

  public static final Property<String> referencedEntryId = new Property<String>(FavouriteEntry.class, "referencedEntryId");

  /**
   * Stored as the enum constant's name in a TEXT column, so renaming a FavouriteType constant
   * makes rows already stored read back with a null type.
   */
  public static final WrapperProperty<String, FavouriteType> favouriteType = new WrapperProperty<String, FavouriteType>(FavouriteEntry.class, "favouriteType");

  public static final Property<String> displayedType = new Property<String>(FavouriteEntry.class, "displayedType");

  public static final Property<String> title = new Property<String>(FavouriteEntry.class, "title");

  public static final Property<String> imageUrl = new Property<String>(FavouriteEntry.class, "imageUrl");

  public static final Property<Boolean> movie = new Property<Boolean>(FavouriteEntry.class, "movie");

  public static final Property<Boolean> videoArticle = new Property<Boolean>(FavouriteEntry.class, "videoArticle");

  public static final Property<Long> publishTimestamp = new Property<Long>(FavouriteEntry.class, "publishTimestamp");

  public static final Property<Integer> durationSeconds = new Property<Integer>(FavouriteEntry.class, "durationSeconds");

  /**
   * The order here matches the column order of the creation query and of the compiled insert
   * query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,referencedEntryId,favouriteType,displayedType,title,imageUrl,movie,videoArticle,publishTimestamp,durationSeconds};

  public FavouriteEntry_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<FavouriteEntry> getModelClass() {
    return FavouriteEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`FavouriteEntry`";
  }

  @Override
  public final FavouriteEntry newInstance() {
    return new FavouriteEntry();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "movie" and "`movie`" reach the same
    // case; any other name, including a column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`movie`": {
        return movie;
      }
      case "`title`": {
        return title;
      }
      case "`durationSeconds`": {
        return durationSeconds;
      }
      case "`id`": {
        return id;
      }
      case "`favouriteType`": {
        return favouriteType;
      }
      case "`referencedEntryId`": {
        return referencedEntryId;
      }
      case "`displayedType`": {
        return displayedType;
      }
      case "`videoArticle`": {
        return videoArticle;
      }
      case "`imageUrl`": {
        return imageUrl;
      }
      case "`publishTimestamp`": {
        return publishTimestamp;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(FavouriteEntry model, Number id) {
    // Receives the row id SQLite assigned on insert, so the model learns its key.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(FavouriteEntry model) {
    // Read back under the column name given by getAutoIncrementingColumnName.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FavouriteEntry model) {
    values.put("`referencedEntryId`", model.getReferencedEntryId());
    values.put("`favouriteType`", model.getFavouriteType() != null ? model.getFavouriteType().name() : null);
    values.put("`displayedType`", model.getDisplayedType());
    values.put("`title`", model.getTitle());
    values.put("`imageUrl`", model.getImageUrl());
    values.put("`movie`", model.isMovie() ? 1 : 0);
    values.put("`videoArticle`", model.isVideoArticle() ? 1 : 0);
    values.put("`publishTimestamp`", model.getPublishTimestamp());
    values.put("`durationSeconds`", model.getDurationSeconds());
  }

  @Override
  public final void bindToContentValues(ContentValues values, FavouriteEntry model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FavouriteEntry model,
      int start) {
    statement.bindStringOrNull(start + 1, model.getReferencedEntryId());
    statement.bindStringOrNull(start + 2, model.getFavouriteType() != null ? model.getFavouriteType().name() : null);
    statement.bindStringOrNull(start + 3, model.getDisplayedType());
    statement.bindStringOrNull(start + 4, model.getTitle());
    statement.bindStringOrNull(start + 5, model.getImageUrl());
    statement.bindLong(start + 6, model.isMovie() ? 1 : 0);
    statement.bindLong(start + 7, model.isVideoArticle() ? 1 : 0);
    statement.bindLong(start + 8, model.getPublishTimestamp());
    statement.bindNumberOrNull(start + 9, model.getDurationSeconds());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, FavouriteEntry model) {
    // Position 1 is `id` in getCompiledStatementQuery, which lists the id first and has ten
    // placeholders.
    statement.bindNumberOrNull(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FavouriteEntry model) {
    // There are eleven placeholders: 1 to 10 follow the SET list of getUpdateStatementQuery and 11
    // is the WHERE id, so the id is bound twice and the row keeps its key.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getReferencedEntryId());
    statement.bindStringOrNull(3, model.getFavouriteType() != null ? model.getFavouriteType().name() : null);
    statement.bindStringOrNull(4, model.getDisplayedType());
    statement.bindStringOrNull(5, model.getTitle());
    statement.bindStringOrNull(6, model.getImageUrl());
    statement.bindLong(7, model.isMovie() ? 1 : 0);
    statement.bindLong(8, model.isVideoArticle() ? 1 : 0);
    statement.bindLong(9, model.getPublishTimestamp());
    statement.bindNumberOrNull(10, model.getDurationSeconds());
    statement.bindNumberOrNull(11, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FavouriteEntry model) {
    // Binds the single placeholder of getDeleteStatementQuery.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FavouriteEntry model) {
    // A missing or NULL id column leaves the id null.
    model.setId(cursor.getLongOrDefault("id", null));
    model.setReferencedEntryId(cursor.getStringOrDefault("referencedEntryId"));
    // An index of -1 means the cursor's query did not select this column. Text that matches none
    // of the constant names yields a null type instead of an exception.
    int index_favouriteType = cursor.getColumnIndex("favouriteType");
    if(index_favouriteType != -1 && !cursor.isNull(index_favouriteType)) {
      // catch for error on invalid enum types
        try {
          model.setFavouriteType(FavouriteType.valueOf(cursor.getString(index_favouriteType)));
        } catch (IllegalArgumentException i) {
          model.setFavouriteType(null);
        }
    } else  {
      model.setFavouriteType(null);
    }
    model.setDisplayedType(cursor.getStringOrDefault("displayedType"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setImageUrl(cursor.getStringOrDefault("imageUrl"));
    int index_movie = cursor.getColumnIndex("movie");
    // A missing column or SQL NULL reads as false, matching the 0 written for false.
    if(index_movie != -1 && !cursor.isNull(index_movie)) {
      model.setMovie(cursor.getBoolean(index_movie));
    } else  {
      model.setMovie(false);
    }
    int index_videoArticle = cursor.getColumnIndex("videoArticle");
    if(index_videoArticle != -1 && !cursor.isNull(index_videoArticle)) {
      model.setVideoArticle(cursor.getBoolean(index_videoArticle));
    } else  {
      model.setVideoArticle(false);
    }
    // The one-argument form falls back to the cursor's default for a missing or null value.
    model.setPublishTimestamp(cursor.getLongOrDefault("publishTimestamp"));
    // Passing null as the default keeps a missing duration null rather than a number.
    model.setDurationSeconds(cursor.getIntOrDefault("durationSeconds", null));
  }

  @Override
  public final boolean exists(FavouriteEntry model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without a query. A null or positive id runs SELECT COUNT
    // with the clause from getPrimaryConditionClause and is true when a row matches.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null) && SQLite.selectCountOf()
    .from(FavouriteEntry.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FavouriteEntry model) {
    // The id is the whole key, so the clause is a single equality, used by exists.
    OperatorGroup clause = OperatorGroup.clause();
      clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Booleans are kept as INTEGER 0/1 and the enum as TEXT. The insert and update strings below
    // list the columns in this same order, which the bind methods depend on.
    return "CREATE TABLE IF NOT EXISTS `FavouriteEntry`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `referencedEntryId` TEXT, `favouriteType` TEXT, `displayedType` TEXT, `title` TEXT, `imageUrl` TEXT, `movie` INTEGER, `videoArticle` INTEGER, `publishTimestamp` INTEGER, `durationSeconds` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine columns without the id, bound by bindToInsertStatement with start 0.
    return "INSERT INTO `FavouriteEntry`(`referencedEntryId`,`favouriteType`,`displayedType`,`title`,`imageUrl`,`movie`,`videoArticle`,`publishTimestamp`,`durationSeconds`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Ten columns with the id first, bound by bindToStatement.
    return "INSERT INTO `FavouriteEntry`(`id`,`referencedEntryId`,`favouriteType`,`displayedType`,`title`,`imageUrl`,`movie`,`videoArticle`,`publishTimestamp`,`durationSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `FavouriteEntry` SET `id`=?,`referencedEntryId`=?,`favouriteType`=?,`displayedType`=?,`title`=?,`imageUrl`=?,`movie`=?,`videoArticle`=?,`publishTimestamp`=?,`durationSeconds`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FavouriteEntry` WHERE `id`=?";
  }
}
