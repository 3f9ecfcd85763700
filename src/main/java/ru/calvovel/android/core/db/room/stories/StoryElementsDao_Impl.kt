/*
 * Carries out StoryElementsDao against story_elements by running each operation through
 * performSuspending on the given RoomDatabase. Writes use a writable connection inside a
 * transaction: inserts go through StoryElementInsertAdapter and updates through
 * StoryElementUpdateAdapter. The reviewed-elements read prepares its SELECT, maps each row by
 * column name to a StoryElementEntity, and closes the statement in a finally block. clear runs a
 * single DELETE.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.stories.StoryElementEntity

@Suppress("DEPRECATION", "TooManyFunctions", "FunctionName")
public class StoryElementsDao_Impl(
  database: RoomDatabase,
) : StoryElementsDao {
  /**
   * Reused for every insert call; it binds each entity into an INSERT OR REPLACE.
   */
  private val insertAdapter: EntityInsertAdapter<StoryElementEntity> = StoryElementInsertAdapter()

  private val updateAdapter: EntityDeleteOrUpdateAdapter<StoryElementEntity> =
      StoryElementUpdateAdapter()

  private val __db: RoomDatabase = database

  override suspend fun insert(storyElement: StoryElementEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    insertAdapter.insert(_connection, storyElement)
  }

  /**
   * One transaction covers the whole list, so an exception part way through rolls back the rows
   * already written in this call.
   */
  override suspend fun insertAll(storyElements: List<StoryElementEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, storyElements)
  }

  /**
   * handle runs the UPDATE once for this entity. Its affected-row count is not returned, so an id
   * that matches no row ends as a no-op with no error.
   */
  override suspend fun update(storyElementEntity: StoryElementEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    updateAdapter.handle(_connection, storyElementEntity)
  }

  override suspend fun getReviewedStoryElements(): List<StoryElementEntity> {
    val _sql: String = "SELECT * FROM story_elements WHERE is_reviewed = 1"
    // Read-only and outside a transaction; when no row matches, the result is an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes come from the result's column names, so the table's column order does not
        // matter, but a missing column throws.
        val _columnIndexOfStoryElementId: Int = getColumnIndexOrThrow(_stmt, "story_element_id")
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfStoryType: Int = getColumnIndexOrThrow(_stmt, "story_type")
        val _columnIndexOfStoryItemType: Int = getColumnIndexOrThrow(_stmt, "story_item_type")
        val _columnIndexOfStoryDeepLink: Int = getColumnIndexOrThrow(_stmt, "story_deep_link")
        val _columnIndexOfBackgroundUrl: Int = getColumnIndexOrThrow(_stmt, "background_url")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfIsReviewed: Int = getColumnIndexOrThrow(_stmt, "is_reviewed")
        val _result: MutableList<StoryElementEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryElementEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfStoryElementId).toInt()
          val _tmpStoryId: Int?
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpStoryId = null
          } else {
            _tmpStoryId = _stmt.getLong(_columnIndexOfStoryId).toInt()
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfStoryType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfStoryType)
          }
          val _tmpItemType: String?
          if (_stmt.isNull(_columnIndexOfStoryItemType)) {
            _tmpItemType = null
          } else {
            _tmpItemType = _stmt.getText(_columnIndexOfStoryItemType)
          }
          val _tmpItemDeeplink: String?
          if (_stmt.isNull(_columnIndexOfStoryDeepLink)) {
            _tmpItemDeeplink = null
          } else {
            _tmpItemDeeplink = _stmt.getText(_columnIndexOfStoryDeepLink)
          }
          val _tmpImageBackgroundUrl: String?
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpImageBackgroundUrl = null
          } else {
            _tmpImageBackgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl)
          }
          val _tmpDuration: Int
          // duration is read as a number and narrowed to Int, because the entity takes a non-null
          // Int for it.
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpIsReviewed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsReviewed).toInt()
          // Nonzero means reviewed; the WHERE clause keeps only rows with is_reviewed = 1, so this
          // is true for every row returned.
          _tmpIsReviewed = _tmp != 0
          _item =
              StoryElementEntity(_tmpId,_tmpStoryId,_tmpType,_tmpItemType,_tmpItemDeeplink,_tmpImageBackgroundUrl,_tmpDuration,_tmpTitle,_tmpText,_tmpIsReviewed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clear() {
    val _sql: String = "DELETE FROM story_elements"
    // The DELETE runs in a write transaction and removes every element row, whichever story it
    // belongs to.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because this DAO uses no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
