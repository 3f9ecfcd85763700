/*
 * Reads and writes the stories table through a RoomDatabase, and joins each story with its rows
 * from story_elements. Every method hands its SQL work to performSuspending, whose two flags
 * choose a read-only connection and whether to wrap the block in a transaction. Inserts go through
 * StoryInsertAdapter; reads prepare a statement, step through it row by row into entities, and
 * close it in a finally block. getStoriesWithElements first collects story ids into a
 * LongSparseArray. loadStoryElements then fills one list per id with a single IN query, and the
 * stories are read again to pair each one with its list.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.stories.StoryElementEntity
import ru.calvovel.android.core.models.room.stories.StoryEntity
import ru.calvovel.android.core.models.room.stories.StoryEntityWithElements

@Suppress("DEPRECATION", "TooManyFunctions", "FunctionName")
public class StoryDao_Impl(
  database: RoomDatabase,
) : StoryDao {
  /**
   * Shared by insert and insertAll; it writes with INSERT OR REPLACE, so a story whose story_id
   * already exists replaces the stored row.
   */
  private val insertAdapter: EntityInsertAdapter<StoryEntity> = StoryInsertAdapter()
  private val __db: RoomDatabase = database

  /**
   * The flags are isReadOnly = false and inTransaction = true, so the write runs on a writable
   * connection inside a transaction.
   */
  override suspend fun insert(story: StoryEntity): Unit = performSuspending(__db, false, true) {
    _connection ->
    insertAdapter.insert(_connection, story)
  }

  /**
   * The whole list is written within one transaction, so an exception on a later row rolls back
   * the rows already written in this call.
   */
  override suspend fun insertAll(story: List<StoryEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    insertAdapter.insert(_connection, story)
  }

  override suspend fun getAllStories(): List<StoryEntity> {
    val _sql: String = "SELECT * FROM stories"
    // Read-only connection without a transaction; an empty table yields an empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name in the SELECT * result, so a missing column throws before
        // any row is read.
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
        val _result: MutableList<StoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfStoryId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null
          } else {
            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          }
          _item = StoryEntity(_tmpId,_tmpTitle,_tmpPreviewUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getStoriesWithElements(): List<StoryEntityWithElements> {
    val _sql: String = "SELECT * FROM stories"
    // Read-only but inside a transaction, so the stories scan and the element query see the same
    // database state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfStoryId: Int = getColumnIndexOrThrow(_stmt, "story_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
        val _collectionStoryElements: LongSparseArray<MutableList<StoryElementEntity>> =
            LongSparseArray()
        // The first pass only collects keys, and each non-null story_id gets an empty list; rows
        // with ids 3 and 7 give {3: [], 7: []}.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfStoryId)
          }
          if (_tmpKey != null) {
            _collectionStoryElements.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement to before its first row, so the second pass can read the same
        // stories again after the elements are loaded.
        _stmt.reset()
        // Fills the map's lists in place, so the lists later handed to StoryEntityWithElements are
        // these same objects.
        loadStoryElements(_connection, _collectionStoryElements)
        val _result: MutableList<StoryEntityWithElements> = mutableListOf()
        while (_stmt.step()) {
          val _item: StoryEntityWithElements
          val _tmpStory: StoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfStoryId).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPreviewUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewUrl)) {
            _tmpPreviewUrl = null
          } else {
            _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
          }
          _tmpStory = StoryEntity(_tmpId,_tmpTitle,_tmpPreviewUrl)
          var _tmpItemsCollection: MutableList<StoryElementEntity>?
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfStoryId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfStoryId)
          }
          // A null key, or a key missing from the map, gets a fresh empty list, so every story is
          // paired with a non-null list.
          _tmpItemsCollection = if (_tmpKey_1 != null) {
            _collectionStoryElements.get(_tmpKey_1)
          } else {
            null
          }
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = mutableListOf()
          }
          _item = StoryEntityWithElements(_tmpStory,_tmpItemsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's own clear inside one transaction, so everything it does is committed
   * together or rolled back together.
   */
  override suspend fun clear() {
    performInTransactionSuspending(__db) {
      super@StoryDao_Impl.clear()
    }
  }

  override suspend fun clearStoryElements() {
    val _sql: String = "DELETE FROM story_elements"
    // A single step executes the DELETE on every element row, and no row count is read back.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearStories() {
    val _sql: String = "DELETE FROM stories"
    // Removes every story but leaves story_elements as it is; clearStoryElements deletes those
    // rows separately.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends each element to the list of its parent story in mapping; elements whose story_id is
   * not a key in mapping are skipped.
   */
  // loadStoryElements for merged lambda hubs (the relation fetch lambda of this DAO).
  internal fun fillStoryElements(connection: SQLiteConnection, mapping: LongSparseArray<MutableList<StoryElementEntity>>) {
    // Delegates unchanged, so the same early return on an empty map and the same chunking apply.
    loadStoryElements(connection, mapping)
  }

  /**
   * Takes a map from story_id to a list, adds the matching elements to those lists in place, and
   * returns nothing.
   */
  private fun loadStoryElements(connection: SQLiteConnection, mapping: LongSparseArray<MutableList<StoryElementEntity>>) {
    // An empty map means there are no story ids to match, so no query is run.
    if (mapping.isEmpty()) {
      return
    }
    // Split large key sets into chunks that fit the SQLite bind parameter limit
    if (mapping.size() > 999) {
      // Each chunk goes back into this method as a smaller map, and the return below skips the
      // single-query path for the full map.
      recursiveFetchLongSparseArray(mapping, true) { _tmpMap ->
        loadStoryElements(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, in the order that the fixed indexes 0 to 9 below depend
    // on.
    _stringBuilder.append("SELECT `story_element_id`,`story_id`,`story_type`,`story_item_type`,`story_deep_link`,`background_url`,`duration`,`title`,`text`,`is_reviewed` FROM `story_elements` WHERE `story_id` IN (")
    val _inputSize: Int = mapping.size()
    // Appends one ? per key; for keys {3, 7} the query ends in IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    // SQLite bind indexes start at 1, so the keys are bound in map order to indexes 1 through
    // mapping.size().
    var _argIndex: Int = 1
    for (i in 0 until mapping.size()) {
      val _item: Long = mapping.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // -1 means the result has no such column; the method then returns before reading any row,
      // and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "story_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the explicit SELECT list above and are not looked up by name.
      val _columnIndexOfStoryElementId: Int = 0
      val _columnIndexOfStoryId: Int = 1
      val _columnIndexOfStoryType: Int = 2
      val _columnIndexOfStoryItemType: Int = 3
      val _columnIndexOfStoryDeepLink: Int = 4
      val _columnIndexOfBackgroundUrl: Int = 5
      val _columnIndexOfDuration: Int = 6
      val _columnIndexOfTitle: Int = 7
      val _columnIndexOfText: Int = 8
      val _columnIndexOfIsReviewed: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          // Rows whose story_id is not a key in the map are skipped.
          val _tmpRelation: MutableList<StoryElementEntity>? = mapping.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: StoryElementEntity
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
            // Any nonzero stored value reads as true and 0 reads as false.
            _tmpIsReviewed = _tmp != 0
            _item_1 = StoryElementEntity(_tmpId,_tmpStoryId,_tmpType,_tmpItemType,_tmpItemDeeplink,_tmpImageBackgroundUrl,_tmpDuration,_tmpTitle,_tmpText,_tmpIsReviewed)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list because this DAO uses no type converters.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
