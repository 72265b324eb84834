/*
 * Maps FullArticleResponse objects to and from a SQLite table keyed by the text column mId, as
 * DBFlow's ModelAdapter for that class. The static Property columns serve query building and name
 * lookup, the bind methods copy model fields into insert, update and delete statements in the same
 * column order as the matching SQL strings, and loadFromCursor copies a row back into a model.
 * Save, insert, update and delete are overridden to run the base operation on the article row
 * first and then apply the same operation to the article's media list through the MediaResponse
 * adapter.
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

public final class FullArticleResponse_Table extends ModelAdapter<FullArticleResponse> {
  /**
   * Column for the primary key; the creation query declares it TEXT, so articles are identified by
   * a string rather than a generated number.
   */
  public static final Property<String> mId = new Property<String>(FullArticleResponse.class, "mId");

  public static final Property<String> mType = new Property<String>(FullArticleResponse.class, "mType");

  public static final Property<String> mTitle = new Property<String>(FullArticleResponse.class, "mTitle");

  public static final Property<String> mSummary = new Property<String>(FullArticleResponse.class, "mSummary");

  public static final Property<String> mUrl = new Property<String>(FullArticleResponse.class, "mUrl");

  public static final Property<String> mAuthor = new Property<String>(FullArticleResponse.class, "mAuthor");

  public static final Property<String> mBody = new Property<String>(FullArticleResponse.class, "mBody");

  public static final Property<Long> mPublishedDate = new Property<Long>(FullArticleResponse.class, "mPublishedDate");

  public static final Property<Long> mUpdatedAt = new Property<Long>(FullArticleResponse.class, "mUpdatedAt");

  public static final Property<String> mHeader = new Property<String>(FullArticleResponse.class, "mHeader");

  /**
   * Kept in the same order as the columns in getCreationQuery and the insert and update SQL
   * strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mId,mType,mTitle,mSummary,mUrl,mAuthor,mBody,mPublishedDate,mUpdatedAt,mHeader};

  @Override
  public final Class<FullArticleResponse> getModelClass() {
    return FullArticleResponse.class;
  }

  @Override
  public final FullArticleResponse newInstance() {
    return new FullArticleResponse();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "mId" and "`mId`" reach the same case;
    // any name that is not one of the ten columns throws.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`mId`":
        return mId;
      case "`mType`":
        return mType;
      case "`mTitle`":
        return mTitle;
      case "`mSummary`":
        return mSummary;
      case "`mUrl`":
        return mUrl;
      case "`mAuthor`":
        return mAuthor;
      case "`mBody`":
        return mBody;
      case "`mPublishedDate`":
        return mPublishedDate;
      case "`mUpdatedAt`":
        return mUpdatedAt;
      case "`mHeader`":
        return mHeader;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public FullArticleResponse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, FullArticleResponse model) {
    // Keys are backtick-quoted column names, and mId is included because the key is not generated
    // by the database and must come from the model.
    values.put("`mId`",model.mId);
    values.put("`mType`",model.mType);
    values.put("`mTitle`",model.mTitle);
    values.put("`mSummary`",model.mSummary);
    values.put("`mUrl`",model.mUrl);
    values.put("`mAuthor`",model.mAuthor);
    values.put("`mBody`",model.mBody);
    values.put("`mPublishedDate`",model.mPublishedDate);
    values.put("`mUpdatedAt`",model.mUpdatedAt);
    values.put("`mHeader`",model.mHeader);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FullArticleResponse model,
      int start) {
    // The start offset shifts every position, so the same bindings can follow other arguments;
    // with start 0 the positions run 1 to 10 and fill the ten placeholders of
    // getCompiledStatementQuery in order.
    statement.bindStringOrNull(start + 1,model.mId);
    statement.bindStringOrNull(start + 2,model.mType);
    statement.bindStringOrNull(start + 3,model.mTitle);
    statement.bindStringOrNull(start + 4,model.mSummary);
    statement.bindStringOrNull(start + 5,model.mUrl);
    statement.bindStringOrNull(start + 6,model.mAuthor);
    statement.bindStringOrNull(start + 7,model.mBody);
    // The two date fields are bound with bindLong to match their INTEGER columns.
    statement.bindLong(start + 8,model.mPublishedDate);
    statement.bindLong(start + 9,model.mUpdatedAt);
    statement.bindStringOrNull(start + 10,model.mHeader);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, FullArticleResponse model) {
    // Positions 1 to 10 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindStringOrNull(1,model.mId);
    statement.bindStringOrNull(2,model.mType);
    statement.bindStringOrNull(3,model.mTitle);
    statement.bindStringOrNull(4,model.mSummary);
    statement.bindStringOrNull(5,model.mUrl);
    statement.bindStringOrNull(6,model.mAuthor);
    statement.bindStringOrNull(7,model.mBody);
    statement.bindLong(8,model.mPublishedDate);
    statement.bindLong(9,model.mUpdatedAt);
    statement.bindStringOrNull(10,model.mHeader);
    // Position 11 fills the WHERE clause, so the update targets the row whose key equals the
    // model's current mId.
    statement.bindStringOrNull(11,model.mId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, FullArticleResponse model) {
    // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
    statement.bindStringOrNull(1,model.mId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, FullArticleResponse model) {
    // Each value is looked up by column name, so the order of these reads does not depend on the
    // cursor's column order.
    model.mId = cursor.getStringOrDefault("mId");
    model.mType = cursor.getStringOrDefault("mType");
    model.mTitle = cursor.getStringOrDefault("mTitle");
    model.mSummary = cursor.getStringOrDefault("mSummary");
    model.mUrl = cursor.getStringOrDefault("mUrl");
    model.mAuthor = cursor.getStringOrDefault("mAuthor");
    model.mBody = cursor.getStringOrDefault("mBody");
    model.mPublishedDate = cursor.getLongOrDefault("mPublishedDate");
    model.mUpdatedAt = cursor.getLongOrDefault("mUpdatedAt");
    model.mHeader = cursor.getStringOrDefault("mHeader");
    // getMedia runs only after every column, mId included, has been assigned.
    model.getMedia();
  }

  @Override
  public final boolean exists(FullArticleResponse model, DatabaseWrapper wrapper) {
    // Counts rows matching the key clause and reports whether the count has data for this wrapper.
    return SQLite.selectCountOf()
    .from(FullArticleResponse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(FullArticleResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on mId, the same key used by the update and delete statements.
    clause.and(mId.eq(model.mId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets the creation run again without failing when the table is already present.
    return "CREATE TABLE IF NOT EXISTS `FullArticleResponse`(`mId` TEXT, `mType` TEXT, `mTitle` TEXT, `mSummary` TEXT, `mUrl` TEXT, `mAuthor` TEXT, `mBody` TEXT, `mPublishedDate` INTEGER, `mUpdatedAt` INTEGER, `mHeader` TEXT, PRIMARY KEY(`mId`))";
  }

  @Override
  public final boolean delete(FullArticleResponse model) {
    // The article row is deleted first and its result is what is returned; the media rows are then
    // removed, and mMedia is cleared so the model no longer holds them.
    boolean result = super.delete(model);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).deleteAll(model.getMedia());
    }
    model.mMedia = null;
    return result;
  }

  @Override
  public final boolean delete(FullArticleResponse model, DatabaseWrapper wrapper) {
    // Same steps as the single-argument delete, but every statement goes through the given
    // wrapper, so the article and its media share that database connection.
    boolean result = super.delete(model, wrapper);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).deleteAll(model.getMedia(), wrapper);
    }
    model.mMedia = null;
    return result;
  }

  @Override
  public final boolean save(FullArticleResponse model) {
    // The returned flag reflects only the article row; the outcome of saving the media list is not
    // reported.
    boolean result = super.save(model);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).saveAll(model.getMedia());
    }
    return result;
  }

  @Override
  public final long insert(FullArticleResponse model) {
    // Returns the value of the article insert; the media list is inserted afterwards with
    // insertAll.
    long result = super.insert(model);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).insertAll(model.getMedia());
    }
    return result;
  }

  @Override
  public final boolean update(FullArticleResponse model) {
    // The article row is updated first, then each media row through updateAll.
    boolean result = super.update(model);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).updateAll(model.getMedia());
    }
    return result;
  }

  @Override
  public final boolean save(FullArticleResponse model, DatabaseWrapper wrapper) {
    // Wrapper variant of save, cascading to the media list on the same wrapper.
    boolean result = super.save(model, wrapper);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).saveAll(model.getMedia(), wrapper);
    }
    return result;
  }

  @Override
  public final long insert(FullArticleResponse model, DatabaseWrapper wrapper) {
    // Wrapper variant of insert, cascading to the media list on the same wrapper.
    long result = super.insert(model, wrapper);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).insertAll(model.getMedia(), wrapper);
    }
    return result;
  }

  @Override
  public final boolean update(FullArticleResponse model, DatabaseWrapper wrapper) {
    // Wrapper variant of update, cascading to the media list on the same wrapper.
    boolean result = super.update(model, wrapper);
    if(model.getMedia() != null) {
      FlowManager.getModelAdapter(MediaResponse.class).updateAll(model.getMedia(), wrapper);
    }
    return result;
  }

  @Override
  public final String getTableName() {
    // The table name is returned already quoted with backticks.
    return "`FullArticleResponse`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes mId among the inserted columns because the key comes from the model;
    // bindToInsertStatement fills these ten placeholders.
    return "INSERT INTO `FullArticleResponse`(`mId`,`mType`,`mTitle`,`mSummary`,`mUrl`,`mAuthor`,`mBody`,`mPublishedDate`,`mUpdatedAt`,`mHeader`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eleven placeholders: ten for the SET list and one for the WHERE key, filled in that order by
    // bindToUpdateStatement.
    return "UPDATE `FullArticleResponse` SET `mId`=?,`mType`=?,`mTitle`=?,`mSummary`=?,`mUrl`=?,`mAuthor`=?,`mBody`=?,`mPublishedDate`=?,`mUpdatedAt`=?,`mHeader`=? WHERE `mId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `FullArticleResponse` WHERE `mId`=?";
  }
}
