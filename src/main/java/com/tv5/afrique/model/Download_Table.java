/*
 * Maps Download objects to and from the `Download` SQLite table through DBFlow's ModelAdapter
 * contract. Each column has a static Property for typed queries. ALL_COLUMN_PROPERTIES, the INSERT
 * and UPDATE strings, the bind methods and the CREATE statement all list the same 17 columns in
 * the same order, so adding or moving a column means changing every one of them. On write, the
 * enum becomes its name, the end date becomes a number through the shared DateConverter, booleans
 * become 1 or 0 and the image Blob becomes bytes. loadFromCursor reverses these steps, with
 * defaults for missing or NULL columns, and rows are keyed by mId alone.
 */
package com.tv5.afrique.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.tv5.afrique.model.enums.VideoType;

import java.util.Date;

public final class Download_Table extends ModelAdapter<Download> {
  public static final Property<String> mId = new Property<String>(Download.class, "mId");

  public static final Property<String> mImageUrl = new Property<String>(Download.class, "mImageUrl");

  public static final Property<String> mTitle = new Property<String>(Download.class, "mTitle");

  public static final Property<String> mSubTitle = new Property<String>(Download.class, "mSubTitle");

  public static final Property<String> mSeasonNumber = new Property<String>(Download.class, "mSeasonNumber");

  public static final Property<String> mEpisodeNumber = new Property<String>(Download.class, "mEpisodeNumber");

  /**
   * Saved as the enum constant's name() in a TEXT column, so renaming a VideoType constant makes
   * rows saved under the old name load with a null type.
   */
  public static final WrapperProperty<String, VideoType> mVideoType = new WrapperProperty<String, VideoType>(Download.class, "mVideoType");

  public static final Property<Integer> mSize = new Property<Integer>(Download.class, "mSize");

  public static final Property<Long> mDuration = new Property<Long>(Download.class, "mDuration");

  public static final Property<String> mFileLocalUrl = new Property<String>(Download.class, "mFileLocalUrl");

  public static final Property<String> mDownloadUrl = new Property<String>(Download.class, "mDownloadUrl");

  /**
   * The getter finds this adapter through FlowManager and hands back its DateConverter field, so
   * converting through this property depends on DBFlow having registered Download_Table for the
   * model class.
   */
  public static final TypeConvertedProperty<Long, Date> mEndDate = new TypeConvertedProperty<Long, Date>(Download.class, "mEndDate", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return (TypeConverter) ((Download_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final Property<Boolean> mIsDownloadPaused = new Property<Boolean>(Download.class, "mIsDownloadPaused");

  public static final Property<Boolean> mIsDownloadingDone = new Property<Boolean>(Download.class, "mIsDownloadingDone");

  public static final Property<Boolean> mIsInErrorState = new Property<Boolean>(Download.class, "mIsInErrorState");

  public static final Property<Integer> mDownloadId = new Property<Integer>(Download.class, "mDownloadId");

  /**
   * Saved as raw bytes: the bind methods unwrap the Blob with getBlob(), and loadFromCursor wraps
   * the column bytes in a new Blob.
   */
  public static final WrapperProperty<byte[], Blob> mOfflineImage = new WrapperProperty<>(Download.class, "mOfflineImage");

  /**
   * The order matches the column list of getCompiledStatementQuery and the placeholder positions
   * used by bindToInsertStatement and bindToUpdateStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ mId, mImageUrl, mTitle, mSubTitle, mSeasonNumber, mEpisodeNumber, mVideoType, mSize, mDuration, mFileLocalUrl, mDownloadUrl, mEndDate, mIsDownloadPaused, mIsDownloadingDone, mIsInErrorState, mDownloadId, mOfflineImage };

  /**
   * Set once in the constructor and shared by the bind methods, loadFromCursor and the mEndDate
   * property's converter getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Download_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder registers a DateConverter for Date; a different converter class
    // for Date would make this constructor throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Download> getModelClass() {
    return Download.class;
  }

  @Override
  public final Download newInstance() {
    return new Download();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "mTitle" and "`mTitle`" both reach the same
    // case. Any other name, including a column of another table, falls to the default and throws.
    switch (columnName = QueryBuilder.quoteIfNeeded(columnName)) {
      case "`mVideoType`": {
        return mVideoType;
      }
      case "`mFileLocalUrl`": {
        return mFileLocalUrl;
      }
      case "`mDownloadUrl`": {
        return mDownloadUrl;
      }
      case "`mEndDate`": {
        return mEndDate;
      }
      case "`mIsInErrorState`": {
        return mIsInErrorState;
      }
      case "`mIsDownloadPaused`": {
        return mIsDownloadPaused;
      }
      case "`mId`": {
        return mId;
      }
      case "`mImageUrl`": {
        return mImageUrl;
      }
      case "`mTitle`": {
        return mTitle;
      }
      case "`mSubTitle`": {
        return mSubTitle;
      }
      case "`mSeasonNumber`": {
        return mSeasonNumber;
      }
      case "`mEpisodeNumber`": {
        return mEpisodeNumber;
      }
      case "`mSize`": {
        return mSize;
      }
      case "`mDuration`": {
        return mDuration;
      }
      case "`mIsDownloadingDone`": {
        return mIsDownloadingDone;
      }
      case "`mDownloadId`": {
        return mDownloadId;
      }
      case "`mOfflineImage`": {
        return mOfflineImage;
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
  public final void bindToInsertValues(ContentValues values, Download model) {
    // Converts values the same way as the statement binders below, so both write paths store
    // identical values for the same model.
    values.put("`mId`", model.mId);
    values.put("`mImageUrl`", model.mImageUrl);
    values.put("`mTitle`", model.mTitle);
    values.put("`mSubTitle`", model.mSubTitle);
    values.put("`mSeasonNumber`", model.mSeasonNumber);
    values.put("`mEpisodeNumber`", model.mEpisodeNumber);
    // The enum is stored by its constant name, so a constant FOO becomes the text "FOO"; a null
    // type stays null.
    values.put("`mVideoType`", model.mVideoType != null ? model.mVideoType.name() : null);
    values.put("`mSize`", model.mSize);
    values.put("`mDuration`", model.mDuration);
    values.put("`mFileLocalUrl`", model.mFileLocalUrl);
    values.put("`mDownloadUrl`", model.mDownloadUrl);
    // A non-null end date goes through the DateConverter's DB value (its millisecond count); no
    // date gives a NULL column.
    values.put("`mEndDate`", model.mEndDate != null ? global_typeConverterDateConverter.getDBValue(model.mEndDate) : null);
    // The three flags are stored as integers, so true becomes 1 and false becomes 0, matching the
    // INTEGER columns.
    values.put("`mIsDownloadPaused`", model.mIsDownloadPaused ? 1 : 0);
    values.put("`mIsDownloadingDone`", model.mIsDownloadingDone ? 1 : 0);
    values.put("`mIsInErrorState`", model.mIsInErrorState ? 1 : 0);
    values.put("`mDownloadId`", model.mDownloadId);
    values.put("`mOfflineImage`", model.mOfflineImage != null ? model.mOfflineImage.getBlob():null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Download model, int start) {
    // Each position is shifted by start so the binder can fill a statement whose first placeholder
    // isn't 1. With start 0, the columns take indices 1 to 17 in ALL_COLUMN_PROPERTIES order.
    statement.bindStringOrNull(1 + start, model.mId);
    statement.bindStringOrNull(2 + start, model.mImageUrl);
    statement.bindStringOrNull(3 + start, model.mTitle);
    statement.bindStringOrNull(4 + start, model.mSubTitle);
    statement.bindStringOrNull(5 + start, model.mSeasonNumber);
    statement.bindStringOrNull(6 + start, model.mEpisodeNumber);
    statement.bindStringOrNull(7 + start, model.mVideoType != null ? model.mVideoType.name() : null);
    statement.bindLong(8 + start, model.mSize);
    statement.bindLong(9 + start, model.mDuration);
    statement.bindStringOrNull(10 + start, model.mFileLocalUrl);
    statement.bindStringOrNull(11 + start, model.mDownloadUrl);
    // bindNumberOrNull writes SQL NULL when there is no end date, instead of a number.
    statement.bindNumberOrNull(12 + start, model.mEndDate != null ? global_typeConverterDateConverter.getDBValue(model.mEndDate) : null );
    statement.bindLong(13 + start, model.mIsDownloadPaused ? 1L : 0L);
    statement.bindLong(14 + start, model.mIsDownloadingDone ? 1L : 0L);
    statement.bindLong(15 + start, model.mIsInErrorState ? 1L : 0L);
    statement.bindLong(16 + start, model.mDownloadId);
    statement.bindBlobOrNull(17 + start, model.mOfflineImage != null ? model.mOfflineImage.getBlob():null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Download model) {
    // Indices 1 to 17 fill the SET list in column order, and index 18 fills the WHERE clause.
    statement.bindStringOrNull(1, model.mId);
    statement.bindStringOrNull(2, model.mImageUrl);
    statement.bindStringOrNull(3, model.mTitle);
    statement.bindStringOrNull(4, model.mSubTitle);
    statement.bindStringOrNull(5, model.mSeasonNumber);
    statement.bindStringOrNull(6, model.mEpisodeNumber);
    statement.bindStringOrNull(7, model.mVideoType != null ? model.mVideoType.name() : null);
    statement.bindLong(8, model.mSize);
    statement.bindLong(9, model.mDuration);
    statement.bindStringOrNull(10, model.mFileLocalUrl);
    statement.bindStringOrNull(11, model.mDownloadUrl);
    statement.bindNumberOrNull(12, model.mEndDate != null ? global_typeConverterDateConverter.getDBValue(model.mEndDate) : null);
    statement.bindLong(13, model.mIsDownloadPaused ? 1L : 0L);
    statement.bindLong(14, model.mIsDownloadingDone ? 1L : 0L);
    statement.bindLong(15, model.mIsInErrorState ? 1L : 0L);
    statement.bindLong(16, model.mDownloadId);
    statement.bindBlobOrNull(17, model.mOfflineImage != null ? model.mOfflineImage.getBlob():null);
    // The WHERE key is read from the model too, so an update writes to the row whose mId equals
    // the model's current value, and mId is rewritten with that same value.
    statement.bindStringOrNull(18, model.mId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Download model) {
    // The primary key is the only placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.mId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Download model) {
    // The *OrDefault readers fall back to null for strings and 0 for numbers when the column is
    // absent or NULL, so a partial projection loads without throwing.
    model.mId = cursor.getStringOrDefault("mId");
    model.mImageUrl = cursor.getStringOrDefault("mImageUrl");
    model.mTitle = cursor.getStringOrDefault("mTitle");
    model.mSubTitle = cursor.getStringOrDefault("mSubTitle");
    model.mSeasonNumber = cursor.getStringOrDefault("mSeasonNumber");
    model.mEpisodeNumber = cursor.getStringOrDefault("mEpisodeNumber");
    // An index of -1 means the cursor has no such column; that case and SQL NULL both give a null
    // type.
    int index_mVideoType= cursor.getColumnIndex("mVideoType");
    if(index_mVideoType != -1 && !cursor.isNull(index_mVideoType)) {
      // valueOf throws for text that matches no current constant; that case also loads as null, so
      // one bad value does not stop the whole row from loading.
      try {
        model.mVideoType = VideoType.valueOf(cursor.getString(index_mVideoType));
      } catch (IllegalArgumentException e) {
        model.mVideoType = null; // Default value
      }
    } else
      model.mVideoType = null;
    model.mSize = cursor.getIntOrDefault("mSize");
    model.mDuration = cursor.getLongOrDefault("mDuration");
    model.mFileLocalUrl = cursor.getStringOrDefault("mFileLocalUrl");
    model.mDownloadUrl = cursor.getStringOrDefault("mDownloadUrl");
    int index_mEndDate= cursor.getColumnIndex("mEndDate");
    if(index_mEndDate != -1 && !cursor.isNull(index_mEndDate)) {
      // The stored number is boxed and passed to the DateConverter, which rebuilds the Date.
      model.mEndDate = global_typeConverterDateConverter.getModelValue((Long) cursor.getLong(index_mEndDate));
    }
    else {
      // A missing or NULL end date still goes through the converter, with null as its input.
      model.mEndDate = global_typeConverterDateConverter.getModelValue(null);
    }
    // When the column is present and not NULL, getBoolean reads the stored 1 or 0; otherwise the
    // flag defaults to false. The next two flags follow the same rule.
    int index_mIsDownloadPaused = cursor.getColumnIndex("mIsDownloadPaused");
    if (index_mIsDownloadPaused != -1 && !cursor.isNull(index_mIsDownloadPaused)) {
      model.mIsDownloadPaused = cursor.getBoolean(index_mIsDownloadPaused);
    } else {
      model.mIsDownloadPaused = false;
    }

    int index_mIsDownloadingDone = cursor.getColumnIndex("mIsDownloadingDone");
    if (index_mIsDownloadingDone != -1 && !cursor.isNull(index_mIsDownloadingDone)) {
      model.mIsDownloadingDone = cursor.getBoolean(index_mIsDownloadingDone);
    } else {
      model.mIsDownloadingDone = false;
    }

    int index_mIsInErrorState = cursor.getColumnIndex("mIsInErrorState");
    if (index_mIsInErrorState != -1 && !cursor.isNull(index_mIsInErrorState)) {
      model.mIsInErrorState = cursor.getBoolean(index_mIsInErrorState);
    } else {
      model.mIsInErrorState = false;
    }
    model.mDownloadId = cursor.getIntOrDefault("mDownloadId");

    // The column bytes are wrapped in a new Blob; a missing column or NULL gives a null image.
    int index_mOfflineImage = cursor.getColumnIndex("mOfflineImage");
    if (index_mOfflineImage != -1 && !cursor.isNull(index_mOfflineImage)) {
      model.mOfflineImage = new Blob(cursor.getBlob(index_mOfflineImage));
    }else
      model.mOfflineImage = null;
  }

  @Override
  public final boolean exists(Download model, DatabaseWrapper wrapper) {
    // Counts the rows that match the primary-key clause, so the result is true when a row with
    // this model's mId is already stored.
    return SQLite.selectCountOf()
    .from(Download.class)
    .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Download model) {
    OperatorGroup clause = OperatorGroup.clause();
    // mId is the only key, matching PRIMARY KEY(`mId`) in getCreationQuery; exists, update and
    // delete all find rows through it.
    clause.and(mId.eq(model.mId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has seventeen placeholders, one per column, in the order bindToInsertStatement fills them.
    return "INSERT INTO `Download`(`mId`,`mImageUrl`,`mTitle`,`mSubTitle`,`mSeasonNumber`,`mEpisodeNumber`,`mVideoType`,`mSize`,`mDuration`,`mFileLocalUrl`,`mDownloadUrl`,`mEndDate`,`mIsDownloadPaused`,`mIsDownloadingDone`,`mIsInErrorState`,`mDownloadId`,`mOfflineImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns this into a no-op when the table already exists, so column changes are
    // not applied to an existing table by this statement.
    return "CREATE TABLE IF NOT EXISTS `Download`(`mId` TEXT, `mImageUrl` TEXT, `mTitle` TEXT, `mSubTitle` TEXT, `mSeasonNumber` TEXT, `mEpisodeNumber` TEXT, `mVideoType` TEXT, `mSize` INTEGER, `mDuration` INTEGER, `mFileLocalUrl` TEXT, `mDownloadUrl` TEXT, `mEndDate` TEXT, `mIsDownloadPaused` INTEGER, `mIsDownloadingDone` INTEGER, `mIsInErrorState` INTEGER, `mDownloadId` INTEGER, `mOfflineImage` BLOB, PRIMARY KEY(`mId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Download` WHERE `mId`=?";
  }

  @Override
  public final String getTableName() {
    return "`Download`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has seventeen SET placeholders followed by the key placeholder, in the order
    // bindToUpdateStatement binds them.
    return "UPDATE `Download` SET `mId`=?,`mImageUrl`=?,`mTitle`=?,`mSubTitle`=?,`mSeasonNumber`=?,`mEpisodeNumber`=?,`mVideoType`=?,`mSize`=?,`mDuration`=?,`mFileLocalUrl`=?,`mDownloadUrl`=?,`mEndDate`=?,`mIsDownloadPaused`=?,`mIsDownloadingDone`=?,`mIsInErrorState`=?,`mDownloadId`=?,`mOfflineImage`=? WHERE `mId`=?";
  }
}
