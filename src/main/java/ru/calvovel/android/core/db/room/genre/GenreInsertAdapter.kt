/*
 * Builds the insert-or-replace statement for one genre row and binds a GenreEntity to its seven
 * placeholders. Room's insert adapter calls bind once for each entity, and GenreDao_Impl reads the
 * columns back in the same encoding.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.genre.GenreEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class GenreInsertAdapter : EntityInsertAdapter<GenreEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `genre` (`local_id`,`genre_id`,`name`,`is_root`,`has_children`,`cover_url`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: GenreEntity) {
    statement.bindLong(1, entity.localId.toLong())
    statement.bindLong(2, entity.genreId.toLong())
    statement.bindText(3, entity.name)
    // true is written as 1 and false as 0. This matches the reader's != 0 check and the is_root=1
    // filter in getRootGenres.
    val _tmp: Int = if (entity.isRoot) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmp_1: Int = if (entity.hasChildren) 1 else 0
    statement.bindLong(5, _tmp_1.toLong())
    val _tmpCoverUrl: String? = entity.coverUrl
    // A null coverUrl is bound as SQL NULL, and the reader's isNull check turns it back into null.
    if (_tmpCoverUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCoverUrl)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpUrl)
    }
  }
}
