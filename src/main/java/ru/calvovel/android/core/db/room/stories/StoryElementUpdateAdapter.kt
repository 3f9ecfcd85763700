/*
 * Binds a StoryElementEntity to an UPDATE OR REPLACE on story_elements, matched by
 * story_element_id. The first ten parameters set every column in the order of createQuery, and the
 * eleventh selects the row, so an entity whose id matches no row changes nothing.
 * StoryElementsDao_Impl calls it through handle for update.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.stories.StoryElementEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StoryElementUpdateAdapter : EntityDeleteOrUpdateAdapter<StoryElementEntity>() {
  /**
   * OR REPLACE means an update that would break a uniqueness constraint deletes the conflicting
   * row instead of failing. There is no nullif here, so an id of 0 only matches a row stored with
   * key 0.
   */
  protected override fun createQuery(): String = "UPDATE OR REPLACE `story_elements` SET `story_element_id` = ?,`story_id` = ?,`story_type` = ?,`story_item_type` = ?,`story_deep_link` = ?,`background_url` = ?,`duration` = ?,`title` = ?,`text` = ?,`is_reviewed` = ? WHERE `story_element_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: StoryElementEntity) {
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
    val _tmp: Int = if (entity.isReviewed) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    // This is the WHERE key; index 1 is also bound to entity.id, so the primary key is rewritten
    // with the value it already has.
    statement.bindLong(11, entity.id.toLong())
  }
}
