/*
 * Lists the child links of one parent genre, each paired with the child's genre entity. It first
 * reads children_id from every link row into a sparse array. The dao then fills that array with
 * genres. Finally the statement is reset and one relation is built per row from the filled array.
 * The parent id is widened to Long for binding, and the statement is closed in a finally block.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.core.models.genre.relation.ParentGenreIdToChildGenreRelation

internal class GenreChildrenRelationQuery(
  private val parentId: Int,
  private val dao: GenreToChildrenDao_Impl,
) : (SQLiteConnection) -> Any? {
  override fun invoke(_connection: SQLiteConnection): Any {
    val _sql: String = "SELECT * FROM genre_to_children WHERE parent_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, parentId.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
      val _columnIndexOfChildrenId: Int = getColumnIndexOrThrow(_stmt, "children_id")
      // Keys are children_id values; the error text below names genre_id as the column that the
      // child genre is matched on.
      val _collectionChildGenre: LongSparseArray<GenreEntity?> = LongSparseArray<GenreEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfChildrenId)
        _collectionChildGenre.put(_tmpKey, null)
      }
      // Reset returns the cursor to before the first row while keeping the bound parent id, so the
      // second loop sees the same rows.
      _stmt.reset()
      // The fill has to come between the two passes; without it, every lookup below would find
      // null and throw.
      dao.fetchGenres(_connection, _collectionChildGenre)
      return buildList {
        while (_stmt.step()) {
          val _tmpParent: GenreToChildrenEntity = GenreToChildrenEntity(
            id = _stmt.getLong(_columnIndexOfId).toInt(),
            parentId = _stmt.getLong(_columnIndexOfParentId).toInt(),
            childrenId = _stmt.getLong(_columnIndexOfChildrenId).toInt(),
          )
          val _tmpChild: GenreEntity? = _collectionChildGenre.get(_stmt.getLong(_columnIndexOfChildrenId))
          // A child id with no matching genre throws IllegalStateException and aborts the whole
          // list.
          if (_tmpChild == null) {
            error("Relationship item 'childGenre' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'children_id' and entityColumn named 'genre_id'.")
          }
          val _item: ParentGenreIdToChildGenreRelation = ParentGenreIdToChildGenreRelation(_tmpParent,_tmpChild)
          add(_item)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
