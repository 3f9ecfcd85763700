/*
 * Binds a StoryElementEntity to the ten columns of story_elements for an INSERT OR REPLACE, so a
 * row with the same key replaces the stored one. Parameters follow the column order in
 * createQuery, nullable fields bind SQL NULL, and the Boolean is stored as 1 or 0.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.stories.StoryElementEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StoryElementInsertAdapter : EntityInsertAdapter<StoryElementEntity>() {
  /**
   * nullif turns an id of 0 into NULL, so SQLite picks the key when story_element_id is an integer
   * primary key; any other id replaces the row that has that key.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story_elements` (`story_element_id`,`story_id`,`story_type`,`story_item_type`,`story_deep_link`,`background_url`,`duration`,`title`,`text`,`is_reviewed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryElementEntity) {
    // Index 1 feeds the nullif parameter, so an entity with id 0 is sent as NULL.
    statement.bindLong(1, entity.id.toLong())
    val _tmpStoryId: Int? = entity.storyId
    if (_tmpStoryId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpStoryId.toLong())
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpType)
    }
    val _tmpItemType: String? = entity.itemType
    if (_tmpItemType == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpItemType)
    }
    val _tmpItemDeeplink: String? = entity.itemDeeplink
    if (_tmpItemDeeplink == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpItemDeeplink)
    }
    val _tmpImageBackgroundUrl: String? = entity.imageBackgroundUrl
    if (_tmpImageBackgroundUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpImageBackgroundUrl)
    }
    statement.bindLong(7, entity.duration.toLong())
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTitle)
    }
    val _tmpText: String? = entity.text
    if (_tmpText == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpText)
    }
    // true binds 1 and false binds 0, which matches the read side that treats any nonzero value as
    // true.
    val _tmp: Int = if (entity.isReviewed) 1 else 0
    statement.bindLong(10, _tmp.toLong())
  }
}
