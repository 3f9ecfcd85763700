/*
 * Loads every genre_to_children row whose parent_id equals parentId and pairs each row with its
 * child GenreEntity. It reads the same prepared statement twice on one connection. The first pass
 * gathers the distinct children_id keys, and dao.loadChildGenres then resolves them in bulk. After
 * a reset, the second pass builds one relation per row from that map. The statement is closed in
 * finally, whether the load returns or throws.
 */
package ru.calvovel.android.core.db.room.genre

import androidx.collection.LongSparseArray
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.core.models.genre.relation.ParentGenreIdToChildGenreRelation

class GenreToChildrenRelationLoader(
    private val parentId: Int,
    private val dao: GenreToChildrenDao_Impl
) : Function1<SQLiteConnection, List<ParentGenreIdToChildGenreRelation>> {

    override fun invoke(
        connection: SQLiteConnection
    ): List<ParentGenreIdToChildGenreRelation> {
        val _sql =
            "SELECT * FROM genre_to_children WHERE parent_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, parentId.toLong())
            val _columnIndexOfGenreToGenreToChildrenIdId: Int =
                SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfGenreToGenreToChildrenParentId: Int =
                SQLiteStatementUtil.getColumnIndexOrThrow(
                    _stmt,
                    "parent_id"
                )
            val _columnIndexOfGenreToGenreToChildrenChildrenId: Int =
                SQLiteStatementUtil.getColumnIndexOrThrow(
                    _stmt,
                    "children_id"
                )
            val _collectionChildGenre: LongSparseArray<GenreEntity?> =
                LongSparseArray<GenreEntity?>()
            while (_stmt.step()) {
                val _key: Long = _stmt.getLong(_columnIndexOfGenreToGenreToChildrenChildrenId)
                // Keys are stored with null values, so duplicate children_id values collapse into
                // one key: rows with 5, 5 and 7 give two keys to load.
                _collectionChildGenre.put(_key, null)
            }
            // Rewinding the statement lets the second loop read the same rows again from the first
            // one, after the child genres are known.
            _stmt.reset()
            // The loader depends on this call to fill in a GenreEntity for each key. Any key still
            // null fails in the second pass.
            dao.loadChildGenres(connection, _collectionChildGenre)
            val _result: MutableList<ParentGenreIdToChildGenreRelation> =
                mutableListOf<ParentGenreIdToChildGenreRelation>()
            while (_stmt.step()) {
                val _item: ParentGenreIdToChildGenreRelation
                val _tmpGenreToChildrenId: Int
                // Columns are read as Long and narrowed to Int, so stored values outside the Int
                // range would wrap.
                _tmpGenreToChildrenId = _stmt.getLong(_columnIndexOfGenreToGenreToChildrenIdId).toInt()
                val _tmpParentId: Int
                _tmpParentId = _stmt.getLong(_columnIndexOfGenreToGenreToChildrenParentId).toInt()
                val _tmpChildrenId: Int
                _tmpChildrenId = _stmt.getLong(_columnIndexOfGenreToGenreToChildrenChildrenId).toInt()
                val _tmpGenreToChildren: GenreToChildrenEntity = GenreToChildrenEntity(_tmpGenreToChildrenId,
                    _tmpParentId, _tmpChildrenId)
                val _tmpChildGenreCollection: GenreEntity?
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfGenreToGenreToChildrenChildrenId)
                _tmpChildGenreCollection = _collectionChildGenre.get(_tmpKey)
                // error throws IllegalStateException and aborts the whole load. No partial list is
                // returned.
                if (_tmpChildGenreCollection == null) {
                    error("Relationship item 'childGenre' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'children_id' and entityColumn named 'genre_id'.")
                }
                _item = ParentGenreIdToChildGenreRelation(_tmpGenreToChildren,
                    _tmpChildGenreCollection)
                _result.add(_item)
            }
            // If no row matches parentId, both loops skip and an empty list is returned.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
