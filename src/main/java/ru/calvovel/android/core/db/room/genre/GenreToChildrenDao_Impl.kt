/*
 * Implements the parent-to-child genre link DAO on Room's connection API. Link rows are written
 * through a single INSERT OR REPLACE adapter, the table can be cleared, and a parent's links are
 * read together with each child's genre row. Reading walks the result twice: first it gathers
 * genre ids into a LongSparseArray, then fetchGenresByIds fills that map from the genre table, and
 * each link is paired with its child genre. overrideAllGenreList runs the interface's
 * clear-then-insert body in one transaction. The internal helpers expose the same insert adapter
 * and genre loader for a connection the caller already holds.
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
import ru.calvovel.android.core.models.genre.GenreEntity
import ru.calvovel.android.core.models.genre.GenreToChildrenEntity
import ru.calvovel.android.core.models.genre.relation.ParentGenreIdToChildGenreRelation
import kotlin.reflect.KClass

internal class GenreToChildrenDao_Impl(
    __db: RoomDatabase,
) : GenreToChildrenDao {
    private val __db: RoomDatabase
    /**
     * Created once in init and shared by insertList and insertGenreToChildren.
     */
    private val __insertAdapterOfGenreToChildrenEntity: EntityInsertAdapter<GenreToChildrenEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfGenreToChildrenEntity =
            object : EntityInsertAdapter<GenreToChildrenEntity>() {
                // A bound id of 0 becomes NULL through nullif, and other ids are stored as given;
                // OR REPLACE overwrites a row that collides on a unique or primary key.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `genre_to_children` (`id`,`parent_id`,`children_id`) VALUES (nullif(?, 0),?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: GenreToChildrenEntity) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindLong(2, entity.parentId.toLong())
                    statement.bindLong(3, entity.childrenId.toLong())
                }
            }
    }

    /**
     * Uses a writable connection inside a transaction, so a failure partway through leaves none of
     * the list inserted.
     */
    override public suspend fun insertList(genreToChildrenEntityList: List<GenreToChildrenEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfGenreToChildrenEntity.insert(_connection, genreToChildrenEntityList)
    }

    /**
     * Deletes all link rows; the statement has no placeholders, so nothing is bound before step.
     */
    override public suspend fun clearTable(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM genre_to_children"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    override public suspend fun getParentGenreIdToChildGenreRelation(parentGenreId: Int): List<ParentGenreIdToChildGenreRelation>  {
        val _sql: String = "SELECT * FROM genre_to_children WHERE parent_id = ?"
        // The call is read-only but runs inside a transaction, so both passes and the genre lookup
        // see the same database state.
        return performSuspending(__db, true, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, parentGenreId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parent_id")
                val _columnIndexOfChildrenId: Int = getColumnIndexOrThrow(_stmt, "children_id")
                // Both parent_id and children_id values become keys, so rows (parent 3, child 8)
                // and (3, 9) give keys {3, 8, 9}, fetched in one IN query with three placeholders.
                val _collectionGenre: LongSparseArray<GenreEntity?> = LongSparseArray<GenreEntity?>()
                while (_stmt.step()) {
                    val _tmpKey: Long
                    _tmpKey = _stmt.getLong(_columnIndexOfParentId)
                    _collectionGenre.put(_tmpKey, null)
                    val _tmpKey_1: Long
                    _tmpKey_1 = _stmt.getLong(_columnIndexOfChildrenId)
                    _collectionGenre.put(_tmpKey_1, null)
                }
                // Rewinds so the second loop reads the same rows. With no rows for the parent, the
                // map is empty, the fetch returns at once and an empty list results.
                _stmt.reset()
                fetchGenresByIds(_connection, _collectionGenre)
                val _result: MutableList<ParentGenreIdToChildGenreRelation> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ParentGenreIdToChildGenreRelation
                    val _tmpGenreToChildrenEntity: GenreToChildrenEntity
                    _tmpGenreToChildrenEntity = GenreToChildrenEntity(_stmt.getLong(_columnIndexOfId).toInt(),_stmt.getLong(_columnIndexOfParentId).toInt(),_stmt.getLong(_columnIndexOfChildrenId).toInt())
                    val _tmpGenreEntityRelation: GenreEntity?
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(_columnIndexOfChildrenId)
                    // The relation is looked up by children_id only. A child id with no genre row
                    // still maps to null, and error then throws IllegalStateException.
                    _tmpGenreEntityRelation = _collectionGenre.get(_tmpKey_2)
                    if (_tmpGenreEntityRelation == null) {
                        error("Relationship item 'childGenre' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'children_id' and entityColumn named 'genre_id'.")
                    }
                    _item = ParentGenreIdToChildGenreRelation(_tmpGenreToChildrenEntity,_tmpGenreEntityRelation)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * The interface body clears and re-inserts; wrapping it here makes that pair commit or roll
     * back as one.
     */
    override public suspend fun overrideAllGenreList(genreToChildrenEntityList: List<GenreToChildrenEntity>): Unit = performInTransactionSuspending(__db) {
        super@GenreToChildrenDao_Impl.overrideAllGenreList(genreToChildrenEntityList)
    }

    // Inserts the rows through the DAO's insert adapter on the caller's connection (merged lambda hubs call it).
    internal fun insertGenreToChildren(connection: SQLiteConnection, list: List<GenreToChildrenEntity>) {
        // Runs on the caller's connection and opens no transaction of its own, so any transaction
        // belongs to the caller.
        __insertAdapterOfGenreToChildrenEntity.insert(connection, list)
    }

    // The genre relation loader for callers outside this DAO (same as fetchGenresByIds).
    internal fun fetchGenres(connection: SQLiteConnection, map: LongSparseArray<GenreEntity?>) {
        fetchGenresByIds(connection, map)
    }

    /**
     * Fills the map in place, matching keys against genre_id rather than local_id; keys with no
     * genre row keep null.
     */
    private fun fetchGenresByIds(_connection: SQLiteConnection, _map: LongSparseArray<GenreEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within SQLite's bind parameter limit
        if (_map.size() > 999) {
            // Each smaller map is filled by a recursive call, and its results are copied back into
            // the original map.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                fetchGenresByIds(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `local_id`,`genre_id`,`name`,`is_root`,`has_children`,`cover_url`,`url` FROM `genre` WHERE `genre_id` IN (")
        val _inputSize: Int = _map.size()
        // Adds one ? per key, so the loop below binds exactly that many keys in keyAt order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "genre_id")
            // Without a genre_id column every value stays null, and the caller's relation check
            // then throws.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions match the column order written in the SELECT above.
            val _columnIndexOfLocalId: Int = 0
            val _columnIndexOfGenreId: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfIsRoot: Int = 3
            val _columnIndexOfHasChildren: Int = 4
            val _columnIndexOfCoverUrl: Int = 5
            val _columnIndexOfUrl: Int = 6
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Only requested keys are stored, so result rows never add new entries to the map.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: GenreEntity
                    val _tmpLocalId: Int
                    _tmpLocalId = _stmt.getLong(_columnIndexOfLocalId).toInt()
                    val _tmpGenreId: Int
                    _tmpGenreId = _stmt.getLong(_columnIndexOfGenreId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpIsRoot: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsRoot).toInt()
                    // Booleans are stored as integers: any nonzero value, such as 1, gives true,
                    // and 0 gives false.
                    _tmpIsRoot = _tmp != 0
                    val _tmpHasChildren: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfHasChildren).toInt()
                    _tmpHasChildren = _tmp_1 != 0
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    _tmpRelation = GenreEntity(_tmpLocalId,_tmpGenreId,_tmpName,_tmpIsRoot,_tmpHasChildren,_tmpCoverUrl,_tmpUrl)
                    _map.put(_tmpKey, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
