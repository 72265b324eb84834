/*
 * DBFlow adapter that maps ArticleResponse to the SQLite table ArticleResponse, keyed by mId. It
 * binds the six columns for insert, update and delete, and reads them back from cursors. Each
 * save, insert, update and delete also runs the matching bulk call on the MediaResponse adapter
 * for the model's media, which getMedia fetches from the database when the list is empty. The
 * column order in ALL_COLUMN_PROPERTIES, the SQL strings and the bind methods must stay in step.
 */
package com.tv5.afrique.http.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ArticleResponse_Table extends ModelAdapter<ArticleResponse> {
  /**
   * These column properties are used to build where clauses elsewhere, for example mId.in(ids) in
   * AbstractArticleResponse.
   */
  public static final Property<String> mId = new Property<String>(ArticleResponse.class, "mId");

  public static final Property<String> mType = new Property<String>(ArticleResponse.class, "mType");

  public static final Property<String> mTitle = new Property<String>(ArticleResponse.class, "mTitle");

  public static final Property<String> mSummary = new Property<String>(ArticleResponse.class, "mSummary");

  public static final Property<String> mUrl = new Property<String>(ArticleResponse.class, "mUrl");

  public static final Property<Long> mPublishedDate = new Property<Long>(ArticleResponse.class, "mPublishedDate");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mId,mType,mTitle,mSummary,mUrl,mPublishedDate};

  public ArticleResponse_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public final Class<ArticleResponse> getModelClass() {
    return ArticleResponse.class;
  }

  @Override
  public final ArticleResponse newInstance() {
    return new ArticleResponse();
  }

  @Override
  public final Property getProperty(String name) {
    // The name is first wrapped in backticks when needed, so both mId and `mId` match the same
    // case. Any other name throws.
    final String nameName = QueryBuilder.quoteIfNeeded(name);
    switch (nameName) {
      case "`mId`": {
        return mId;
      }
      case "`mType`": {
        return mType;
      }
      case "`mTitle`": {
        return mTitle;
      }
      case "`mSummary`": {
        return mSummary;
      }
      case "`mUrl`": {
        return mUrl;
      }
      case "`mPublishedDate`": {
        return mPublishedDate;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ArticleResponse model) {
    values.put("`mId`", model.mId);
    values.put("`mType`", model.mType);
    values.put("`mTitle`", model.mTitle);
    values.put("`mSummary`", model.mSummary);
    values.put("`mUrl`", model.mUrl);
    values.put("`mPublishedDate`", model.mPublishedDate);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ArticleResponse model,
      int start) {
    statement.bindStringOrNull(1 + start, model.mId);
    statement.bindStringOrNull(2 + start, model.mType);
    statement.bindStringOrNull(3 + start, model.mTitle);
    statement.bindStringOrNull(4 + start, model.mSummary);
    statement.bindStringOrNull(5 + start, model.mUrl);
    statement.bindLong(6 + start, model.mPublishedDate);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ArticleResponse model) {
    statement.bindStringOrNull(1, model.mId);
    statement.bindStringOrNull(2, model.mType);
    statement.bindStringOrNull(3, model.mTitle);
    statement.bindStringOrNull(4, model.mSummary);
    statement.bindStringOrNull(5, model.mUrl);
    statement.bindLong(6, model.mPublishedDate);
    statement.bindStringOrNull(7, model.mId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ArticleResponse model) {
    statement.bindStringOrNull(1, model.mId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArticleResponse model) {
    model.mId = cursor.getStringOrDefault("mId");
    model.mType = cursor.getStringOrDefault("mType");
    model.mTitle = cursor.getStringOrDefault("mTitle");
    model.mSummary = cursor.getStringOrDefault("mSummary");
    model.mUrl = cursor.getStringOrDefault("mUrl");
    model.mPublishedDate = cursor.getLongOrDefault("mPublishedDate");
    model.getMedia();
  }

  @Override
  public final boolean exists(ArticleResponse model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ArticleResponse.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArticleResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(mId.eq(model.mId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // mPublishedDate is stored as INTEGER, and mId is the primary key with no NOT NULL constraint.
    return "CREATE TABLE IF NOT EXISTS `ArticleResponse`(`mId` TEXT, `mType` TEXT, `mTitle` TEXT, `mSummary` TEXT, `mUrl` TEXT, `mPublishedDate` INTEGER, PRIMARY KEY(`mId`))";
  }

  @Override
  public final String getTableName() {
    return "`ArticleResponse`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ArticleResponse`(`mId`,`mType`,`mTitle`,`mSummary`,`mUrl`,`mPublishedDate`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final boolean delete(ArticleResponse model) {
    boolean successful = super.delete(model);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).deleteAll(model.getMedia());
    }
    model.mMedia = null;
    return successful;
  }

  @Override
  public final boolean delete(ArticleResponse model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).deleteAll(model.getMedia(), wrapper);
    }
    model.mMedia = null;
    return successful;
  }

  @Override
  public final boolean save(ArticleResponse model) {
    boolean successful = super.save(model);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).saveAll(model.getMedia());
    }
    return successful;
  }

  @Override
  public final long insert(ArticleResponse model) {
    long result = super.insert(model);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).insertAll(model.getMedia());
    }
    return result;
  }

  @Override
  public final boolean update(ArticleResponse model) {
    boolean successful = super.update(model);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).updateAll(model.getMedia());
    }
    return successful;
  }

  @Override
  public final boolean save(ArticleResponse model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).saveAll(model.getMedia(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(ArticleResponse model, DatabaseWrapper wrapper) {
    long result = super.insert(model, wrapper);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).insertAll(model.getMedia(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(ArticleResponse model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).updateAll(model.getMedia(), wrapper);
    }
    return successful;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ArticleResponse` SET `mId`=?,`mType`=?,`mTitle`=?,`mSummary`=?,`mUrl`=?,`mPublishedDate`=? WHERE `mId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ArticleResponse` WHERE `mId`=?";
  }
}
