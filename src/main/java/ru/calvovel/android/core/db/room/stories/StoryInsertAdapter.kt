/*
 * Binds a StoryEntity to an INSERT OR REPLACE on stories, and StoryDao_Impl uses it for both
 * insert and insertAll.
 */
package ru.calvovel.android.core.db.room.stories

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.room.stories.StoryEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StoryInsertAdapter : EntityInsertAdapter<StoryEntity>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key when story_id is an integer
   * primary key; a non-zero id replaces any row that has that key.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `stories` (`story_id`,`title`,`preview_url`) VALUES (nullif(?, 0),?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    val _tmpPreviewUrl: String? = entity.previewUrl
    if (_tmpPreviewUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPreviewUrl)
    }
  }
}
