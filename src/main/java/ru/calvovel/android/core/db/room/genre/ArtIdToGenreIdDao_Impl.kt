/*
 * Implements ArtIdToGenreIdDao on a RoomDatabase. Each query prepares a statement on the
 * connection handed over by performSuspending, binds the art id at index 1, steps through the rows
 * and closes the statement in finally. getArtIdToGenreRelation reads the links in two passes:
 * first it collects genre ids as keys of a LongSparseArray, then loadGenres fills that array with
 * genre rows, and finally each link is paired with its GenreEntity. Writes go through
 * insertAdapter, and overrideArtIdToGenreId runs the interface's default delete-then-insert inside
 * performInTransactionSuspending.
 */
package ru.calvovel.android.core.db.room.genre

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
import ru.calvovel.android.core.models.genre.ArtIdToGenreIdEntity
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.relation.ArtToGenreListRelation

@Suppress(names = arrayOf("UNCHECKED_CAST", "LocalVariableName"))
class ArtIdToGenreIdDao_Impl(
    __db: RoomDatabase
) : ArtIdToGenreIdDao {
    private val __db: RoomDatabase

    private val insertAdapter: EntityInsertAdapter<ArtIdToGenreIdEntity>
    init {
        this.__db = __db
        // nullif(?, 0) sends an id of 0 as NULL, so 0 stands for an entity not yet stored. A
        // nonzero id is written as given, and OR REPLACE swaps out any row it conflicts with.
        this.insertAdapter = object : EntityInsertAdapter<ArtIdToGenreIdEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `art_id_to_genre_id` (`id`,`art_id`,`genre_id`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ArtIdToGenreIdEntity) {
                // Bind indexes are 1-based and follow the column order id, art_id, genre_id of the
                // INSERT.
                statement.bindLong(index = 1, value = entity.id.toLong())
                statement.bindLong(index = 2, value = entity.artId)
                statement.bindLong(index = 3, value = entity.genreId.toLong())
            }
        }
    }

    /**
     * Runs the interface's default body inside a Room transaction, so clearGenreIdForArt and
     * insertList share one commit.
     */
    public override suspend fun overrideArtIdToGenreId(artId: Long, artIdToGenreIdEntityList: List<ArtIdToGenreIdEntity>): Unit = performInTransactionSuspending(db = __db) {
        super.overrideArtIdToGenreId(artId, artIdToGenreIdEntityList)
    }

    public override suspend fun getArtIdToGenreRelation(artId: Long): List<ArtToGenreListRelation> {
        val _sql: String = "SELECT * FROM art_id_to_genre_id WHERE art_id = ?"
        // The flags ask for a read-only connection outside a transaction. The write methods below
        // pass false, true instead.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                // SELECT * must yield all three columns; if one is missing, the lookup throws
                // before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _cursorIndexOfGenreId: Int = getColumnIndexOrThrow(_stmt, "genre_id")
                val _collectionGenre: LongSparseArray<GenreEntity?> = LongSparseArray<GenreEntity?>()
                // The first pass only gathers distinct genre ids, each mapped to null. For
                // example, links to genres 5, 5 and 9 leave the keys {5, 9}, so each genre is
                // fetched once.
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_cursorIndexOfGenreId)
                    _collectionGenre.put(_tmpKey, null)
                }
                // reset rewinds the statement so the same rows can be stepped again; the bound art
                // id stays in place.
                _stmt.reset()
                // Fills the map's values in place. A key with no matching genre row keeps its null
                // value.
                loadGenres(_connection, _collectionGenre)
                val _result: MutableList<ArtToGenreListRelation> = mutableListOf<ArtToGenreListRelation>()
                while (_stmt.step()) {
                    val _item: ArtToGenreListRelation
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpArtId: Long
                    _tmpArtId = _stmt.getLong(_cursorIndexOfArtId)
                    val _tmpGenreId: Int
                    _tmpGenreId = _stmt.getLong(_cursorIndexOfGenreId).toInt()
                    val _tmpEntity: ArtIdToGenreIdEntity = ArtIdToGenreIdEntity(_tmpId, _tmpArtId, _tmpGenreId)
                    val _tmpKey_1: Long = _stmt.getLong(_cursorIndexOfGenreId)
                    // This is null when the link's genre id has no row in genre, so the relation
                    // still appears, just without its genre.
                    val _tmpGenre: GenreEntity? = _collectionGenre.get(_tmpKey_1)
                    _item = ArtToGenreListRelation(_tmpEntity, _tmpGenre)
                    _result.add(_item)
                }
                // An art with no links yields an empty list.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getGenreIdListForArtFromRelation(artId: Long): List<Int> {
        val _sql: String = "SELECT genre_id FROM art_id_to_genre_id WHERE art_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                val _result: MutableList<Int> = mutableListOf<Int>()
                while (_stmt.step()) {
                    val _item: Int
                    // Column 0 is genre_id, the only column selected.
                    _item = _stmt.getLong(0).toInt()
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clearGenreIdForArt(artId: Long) {
        val _sql: String = "DELETE FROM art_id_to_genre_id WHERE art_id = ?"
        // Uses a writable connection in a transaction. A single step executes the DELETE, which
        // returns no rows.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun insertList(artIdToGenreIdEntityList: List<ArtIdToGenreIdEntity>) {
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, artIdToGenreIdEntityList)
        }
    }

    // loadGenres for merged lambda hubs (the relation fetch lambda of this DAO).
    internal fun fillGenres(connection: SQLiteConnection, map: LongSparseArray<GenreEntity?>) {
        // Exposes loadGenres inside the module. The caller's map is filled in place, and keys
        // without a genre row stay null.
        loadGenres(connection, map)
    }

    private fun loadGenres(
        _connection: SQLiteConnection,
        _map: LongSparseArray<GenreEntity?>
    ) {
        // An empty key set needs no query and leaves the map as it is.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit.
        if (_map.size() > 999) {
            // Each smaller map is filled by a recursive loadGenres call, and
            // recursiveFetchLongSparseArray carries those results back into _map. This call
            // therefore returns without running a query of its own.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                loadGenres(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `local_id`,`genre_id`,`name`,`is_root`,`has_children`,`cover_url`,`url` FROM `genre` WHERE `genre_id` IN (")
        val _inputSize: Int = _map.size()
        // Adds one comma-separated placeholder per key; three keys give "?,?,?".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in keyAt order starting at index 1, which matches the placeholders one to
        // one.
        for (i: Int in 0..<_map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "genre_id")
            // If genre_id cannot be found, nothing is filled; the finally block still closes the
            // statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indexes follow the column order of the SELECT built above.
            val _cursorIndexOfLocalId: Int = 0
            val _cursorIndexOfGenreId: Int = 1
            val _cursorIndexOfName: Int = 2
            val _cursorIndexOfIsRoot: Int = 3
            val _cursorIndexOfHasChildren: Int = 4
            val _cursorIndexOfCoverUrl: Int = 5
            val _cursorIndexOfUrl: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Only requested keys are stored, so the map never gains entries it did not ask
                // for.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: GenreEntity
                    val _tmpLocalId: Int
                    _tmpLocalId = _stmt.getLong(_cursorIndexOfLocalId).toInt()
                    val _tmpGenreId: Int
                    _tmpGenreId = _stmt.getLong(_cursorIndexOfGenreId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpIsRoot: Boolean
                    // Any nonzero stored value reads as true.
                    _tmpIsRoot = _stmt.getLong(_cursorIndexOfIsRoot).toInt() != 0
                    val _tmpHasChildren: Boolean
                    _tmpHasChildren = _stmt.getLong(_cursorIndexOfHasChildren).toInt() != 0
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_cursorIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_cursorIndexOfUrl)
                    }
                    _item_1 = GenreEntity(_tmpLocalId, _tmpGenreId, _tmpName, _tmpIsRoot, _tmpHasChildren, _tmpCoverUrl, _tmpUrl)
                    // This replaces the null placeholder. If two genre rows share a genre_id, the
                    // later row wins.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The DAO needs no type converters, so the list is empty.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
