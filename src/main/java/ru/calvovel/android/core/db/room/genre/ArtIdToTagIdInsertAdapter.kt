/*
 * Builds and binds an insert-or-replace statement for one art-to-tag link row; Room's
 * EntityInsertAdapter takes the SQL from createQuery and calls bind once for each entity it
 * writes.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class ArtIdToTagIdInsertAdapter : EntityInsertAdapter<ArtIdToTagIdEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `art_id_to_tag_id` (`art_to_tag_id`,`art_id`,`tag_id`) VALUES (nullif(?, 0),?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ArtIdToTagIdEntity) {
    // The placeholder indexes start at 1 and follow the column order in createQuery.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.artId)
    statement.bindLong(3, entity.tagId.toLong())
  }
}
