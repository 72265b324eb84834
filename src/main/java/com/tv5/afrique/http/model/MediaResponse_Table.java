/*
 * Maps MediaResponse objects to and from a SQLite table whose mId key is an auto-increment
 * integer, as DBFlow's ModelAdapter for that class. Insert bindings and the plain insert query
 * leave mId out so the database assigns it, and updateAutoIncrement writes the new key back into
 * the model; the "full" bindings and getCompiledStatementQuery put mId first and reuse the insert
 * bindings shifted by one position. Rows carry mArticleId so the article adapter's cascades can
 * reach them.
 */
package com.tv5.afrique.http.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MediaResponse_Table extends ModelAdapter<MediaResponse> {
  /**
   * Auto-increment primary key column, declared INTEGER PRIMARY KEY AUTOINCREMENT in
   * getCreationQuery.
   */
  public static final Property<Long> mId = new Property<Long>(MediaResponse.class, "mId");

  public static final Property<String> mType = new Property<String>(MediaResponse.class, "mType");

  public static final Property<String> mThumbnail = new Property<String>(MediaResponse.class, "mThumbnail");

  public static final Property<String> mImageUrl = new Property<String>(MediaResponse.class, "mImageUrl");

  public static final Property<String> mCredits = new Property<String>(MediaResponse.class, "mCredits");

  public static final Property<String> mDescription = new Property<String>(MediaResponse.class, "mDescription");

  public static final Property<String> mVideoUrl = new Property<String>(MediaResponse.class, "mVideoUrl");

  public static final Property<String> mArticleId = new Property<String>(MediaResponse.class, "mArticleId");

  /**
   * Same order as the columns in the creation and update queries, with mId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{mId,mType,mThumbnail,mImageUrl,mCredits,mDescription,mVideoUrl,mArticleId};

  @Override
  public final Class<MediaResponse> getModelClass() {
    return MediaResponse.class;
  }

  @Override
  public final MediaResponse newInstance() {
    return new MediaResponse();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks to a bare name so both forms match; unknown names throw.
    final String quotedName = QueryBuilder.quoteIfNeeded(name);
    switch (quotedName) {
      case "`mId`":
        return mId;
      case "`mType`":
        return mType;
      case "`mThumbnail`":
        return mThumbnail;
      case "`mImageUrl`":
        return mImageUrl;
      case "`mCredits`":
        return mCredits;
      case "`mDescription`":
        return mDescription;
      case "`mVideoUrl`":
        return mVideoUrl;
      case "`mArticleId`":
        return mArticleId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  public MediaResponse_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void updateAutoIncrement(MediaResponse model, Number id) {
    // Stores the generated key in the model; longValue converts whatever Number type is passed.
    model.mId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(MediaResponse model) {
    // Read together with getAutoIncrementingColumnName to tell which column holds the generated
    // key.
    return model.mId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "mId";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaResponse model) {
    // mId is deliberately absent so the database can assign it on insert.
    values.put("`mType`",model.mType);
    values.put("`mThumbnail`",model.mThumbnail);
    values.put("`mImageUrl`",model.mImageUrl);
    values.put("`mCredits`",model.mCredits);
    values.put("`mDescription`",model.mDescription);
    values.put("`mVideoUrl`",model.mVideoUrl);
    values.put("`mArticleId`",model.mArticleId);
  }

  @Override
  public final void bindToContentValues(ContentValues values, MediaResponse model) {
    // Adds the key before the remaining columns for writes that must carry an existing mId.
    values.put("`mId`", model.mId);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MediaResponse model,
      int start) {
    // With start 0 the positions run 1 to 7 and fill the seven placeholders of
    // getInsertStatementQuery, which has no mId.
    statement.bindStringOrNull(start + 1,model.mType);
    statement.bindStringOrNull(start + 2,model.mThumbnail);
    statement.bindStringOrNull(start + 3,model.mImageUrl);
    statement.bindStringOrNull(start + 4,model.mCredits);
    statement.bindStringOrNull(start + 5,model.mDescription);
    statement.bindStringOrNull(start + 6,model.mVideoUrl);
    statement.bindStringOrNull(start + 7,model.mArticleId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MediaResponse model) {
    // mId takes position 1 and the insert bindings are shifted by start 1 to positions 2 to 8,
    // matching the eight placeholders of getCompiledStatementQuery.
    statement.bindLong(1,model.mId);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MediaResponse model) {
    // Positions 1 to 8 fill the SET list, key included.
    statement.bindLong(1,model.mId);
    statement.bindStringOrNull(2,model.mType);
    statement.bindStringOrNull(3,model.mThumbnail);
    statement.bindStringOrNull(4,model.mImageUrl);
    statement.bindStringOrNull(5,model.mCredits);
    statement.bindStringOrNull(6,model.mDescription);
    statement.bindStringOrNull(7,model.mVideoUrl);
    statement.bindStringOrNull(8,model.mArticleId);
    // Position 9 fills the WHERE clause, so the row is chosen by the model's current mId.
    statement.bindLong(9,model.mId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MediaResponse model) {
    // Only the key is bound, matching the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1,model.mId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, MediaResponse model) {
    // Each column is read by name, so the read order is free; mId is restored so later updates and
    // deletes find this row.
    model.mId = cursor.getLongOrDefault("mId");
    model.mType = cursor.getStringOrDefault("mType");
    model.mThumbnail = cursor.getStringOrDefault("mThumbnail");
    model.mImageUrl = cursor.getStringOrDefault("mImageUrl");
    model.mCredits = cursor.getStringOrDefault("mCredits");
    model.mDescription = cursor.getStringOrDefault("mDescription");
    model.mVideoUrl = cursor.getStringOrDefault("mVideoUrl");
    model.mArticleId = cursor.getStringOrDefault("mArticleId");
  }

  @Override
  public final boolean exists(MediaResponse model, DatabaseWrapper wrapper) {
    // A model whose mId is 0 or negative has no generated key yet, so it is reported absent
    // without running the count query.
    return model.mId > 0 && SQLite.selectCountOf()
    .from(MediaResponse.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MediaResponse model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Single equality on the numeric key, shared by exists, update and delete.
    clause.and(mId.eq(model.mId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite generate mId whenever the insert omits it.
    return "CREATE TABLE IF NOT EXISTS `MediaResponse`(`mId` INTEGER PRIMARY KEY AUTOINCREMENT, `mType` TEXT, `mThumbnail` TEXT, `mImageUrl` TEXT, `mCredits` TEXT, `mDescription` TEXT, `mVideoUrl` TEXT, `mArticleId` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`MediaResponse`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Insert form that carries an explicit mId, paired with bindToStatement.
    return "INSERT INTO `MediaResponse`(`mId`,`mType`,`mThumbnail`,`mImageUrl`,`mCredits`,`mDescription`,`mVideoUrl`,`mArticleId`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Insert form without mId, paired with bindToInsertStatement so the key is generated.
    return "INSERT INTO `MediaResponse`(`mType`,`mThumbnail`,`mImageUrl`,`mCredits`,`mDescription`,`mVideoUrl`,`mArticleId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight for the SET list and one for the WHERE key.
    return "UPDATE `MediaResponse` SET `mId`=?,`mType`=?,`mThumbnail`=?,`mImageUrl`=?,`mCredits`=?,`mDescription`=?,`mVideoUrl`=?,`mArticleId`=? WHERE `mId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `MediaResponse` WHERE `mId`=?";
  }
}
