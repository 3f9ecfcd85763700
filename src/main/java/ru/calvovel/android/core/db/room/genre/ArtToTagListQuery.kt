/*
 * Loads every tag link of one art, each paired with its tag entity, as a list of relations. It
 * reads the link rows twice. The first pass gathers tag ids as keys of a sparse array, and the dao
 * fills those keys with tags in one batch. After a reset, the second pass pairs each link row with
 * its looked-up tag. The statement is closed in every case.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.TagEntity
import ru.calvovel.android.core.models.genre.relation.ArtToTagListRelation

public class ArtToTagListQuery(
  private val artId: Long,
  private val dao: ArtIdToTagIdDao_Impl,
) : (SQLiteConnection) -> Any? {
  override fun invoke(_connection: SQLiteConnection): Any {
    val _sql: String = "SELECT * FROM art_id_to_tag_id WHERE art_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, artId)
      val _columnIndexOfArtToTagId: Int = getColumnIndexOrThrow(_stmt, "art_to_tag_id")
      val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
      val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
      val _collectionTagEntity: LongSparseArray<TagEntity?> = LongSparseArray<TagEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfTagId)
        // Null values only mark which ids to fetch, and duplicate ids collapse into one key, so
        // two links to tag 5 cause a single lookup.
        _collectionTagEntity.put(_tmpKey, null)
      }
      // Rewinds to the first row so the same result set can be walked again; in SQLite the bound
      // art id stays in place across a reset.
      _stmt.reset()
      // This must run before the second pass, which only reads the array that the dao fills in
      // place on this same connection.
      dao.fetchTagsByIds(_connection, _collectionTagEntity)
      return buildList {
        while (_stmt.step()) {
          val _tmpParent: ArtIdToTagIdEntity = ArtIdToTagIdEntity(
            artToTagId = _stmt.getLong(_columnIndexOfArtToTagId).toInt(),
            artId = _stmt.getLong(_columnIndexOfArtId),
            tagId = _stmt.getLong(_columnIndexOfTagId).toInt(),
          )
          val _tmpChild: TagEntity? = _collectionTagEntity.get(_stmt.getLong(_columnIndexOfTagId))
          // A link whose tag id found no tag fails the whole query with IllegalStateException
          // instead of being skipped.
          if (_tmpChild == null) {
            error("Relationship item 'tagEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'tag_id' and entityColumn named 'tag_id'.")
          }
          val _item: ArtToTagListRelation = ArtToTagListRelation(_tmpParent, _tmpChild)
          add(_item)
        }
      }
    } finally {
      _stmt.close()
    }
  }
}
