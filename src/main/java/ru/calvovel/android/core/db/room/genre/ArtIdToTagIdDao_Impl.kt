/*
 * Implements the art-to-tag link DAO on Room's connection API. It writes link rows through one
 * prepared INSERT OR REPLACE adapter, deletes the links of an art id, and loads an art's links
 * together with their tag rows. Loading walks the same statement twice: first it gathers tag ids
 * into a LongSparseArray, then fetchTagsByIds fills that map from the tag table, and finally one
 * relation is built per link row. Each operation runs through performSuspending or
 * performInTransactionSuspending on the shared RoomDatabase, which supplies the connection the
 * block uses.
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
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.TagEntity
import ru.calvovel.android.core.models.genre.relation.ArtToTagListRelation
import kotlin.reflect.KClass

internal class ArtIdToTagIdDao_Impl(
    __db: RoomDatabase,
) : ArtIdToTagIdDao {
    private val __db: RoomDatabase
    /**
     * Built once in init and reused by insertList; it holds the SQL and the binding for each
     * entity.
     */
    private val __insertAdapterOfArtIdToTagIdEntity: EntityInsertAdapter<ArtIdToTagIdEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfArtIdToTagIdEntity =
            object : EntityInsertAdapter<ArtIdToTagIdEntity>() {
                // nullif turns a bound id of 0 into NULL, and any other id is written as given; OR
                // REPLACE lets a row that collides on a unique or primary key overwrite the old
                // one.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `art_id_to_tag_id` (`art_to_tag_id`,`art_id`,`tag_id`) VALUES (nullif(?, 0),?,?)"

                // Placeholders are bound in column order: id, art id, tag id. The Int fields are
                // widened to Long for bindLong.
                protected override fun bind(statement: SQLiteStatement, entity: ArtIdToTagIdEntity) {
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindLong(2, entity.artId)
                    statement.bindLong(3, entity.tagId.toLong())
                }
            }
    }

    /**
     * The flags ask for a writable connection inside a transaction, so a failure partway through
     * rolls back the whole list.
     */
    override public suspend fun insertList(artIdToTagIdEntityList: List<ArtIdToTagIdEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfArtIdToTagIdEntity.insert(_connection, artIdToTagIdEntityList)
    }

    /**
     * Removes every link row for the given art id; an art with no links leaves the table
     * unchanged.
     */
    override public suspend fun clearTagIdForArt(artId: Long): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM art_id_to_tag_id WHERE art_id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, artId)
            _stmt.step()
        }
    }

    override public suspend fun getArtIdToTagRelation(artId: Long): List<ArtToTagListRelation>  {
        val _sql: String = "SELECT * FROM art_id_to_tag_id WHERE art_id = ?"
        // The call is read-only and opens no transaction, so the row pass and the tag lookup share
        // a connection but are not wrapped together.
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, artId)
                val _columnIndexOfArtToTagId: Int = getColumnIndexOrThrow(_stmt, "art_to_tag_id")
                val _columnIndexOfArtId: Int = getColumnIndexOrThrow(_stmt, "art_id")
                val _columnIndexOfTagId: Int = getColumnIndexOrThrow(_stmt, "tag_id")
                // Values start as null placeholders, and duplicate tag ids collapse to one key, so
                // rows with tag ids 5, 5 and 7 give keys {5, 7} and an IN query with two
                // placeholders.
                val _collectionTag: LongSparseArray<TagEntity?> = LongSparseArray<TagEntity?>()
                while (_stmt.step()) {
                    val _key: Long = _stmt.getLong(_columnIndexOfTagId)
                    _collectionTag.put(_key, null)
                }
                // Rewinds the statement so the second loop reads the same rows again. With no
                // rows, the map stays empty, the fetch returns at once and an empty list is
                // returned.
                _stmt.reset()
                fetchTagsByIds(_connection, _collectionTag)
                val _result: MutableList<ArtToTagListRelation> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ArtToTagListRelation
                    val _tmpArtIdToTagIdEntity: ArtIdToTagIdEntity
                    _tmpArtIdToTagIdEntity = ArtIdToTagIdEntity(_stmt.getLong(_columnIndexOfArtToTagId).toInt(),_stmt.getLong(_columnIndexOfArtId),_stmt.getLong(_columnIndexOfTagId).toInt())
                    val _tmpTagEntityRelation: TagEntity?
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfTagId)
                    // A tag id that fetchTagsByIds did not find still maps to null, and error then
                    // throws IllegalStateException, which fails the whole call.
                    _tmpTagEntityRelation = _collectionTag.get(_tmpKey)
                    if (_tmpTagEntityRelation == null) {
                        error("Relationship item 'tagEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'tag_id' and entityColumn named 'tag_id'.")
                    }
                    _item = ArtToTagListRelation(_tmpArtIdToTagIdEntity,_tmpTagEntityRelation)
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Runs the interface's default body inside one transaction, so every step it takes commits or
     * rolls back together.
     */
    override public suspend fun overrideArtIdToTagId(artId: Long, artIdToTagIdEntityList: List<ArtIdToTagIdEntity>): Unit = performInTransactionSuspending(__db) {
        super@ArtIdToTagIdDao_Impl.overrideArtIdToTagId(artId, artIdToTagIdEntityList)
    }

    /**
     * Fills the given map in place: each key is a tag id, and its value becomes the matching
     * TagEntity. Keys with no tag row keep their null value.
     */
    private fun fetchTagsByIds(_connection: SQLiteConnection, _map: LongSparseArray<TagEntity?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay within SQLite's bind parameter limit
        if (_map.size() > 999) {
            // Each smaller map is filled by a recursive call, and its results are copied back into
            // the original map.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                fetchTagsByIds(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `tag_id`,`name`,`uuid`,`url` FROM `tag` WHERE `tag_id` IN (")
        val _inputSize: Int = _map.size()
        // Adds one ? per key, so the binding loop below must bind the same number of keys in keyAt
        // order.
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
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "tag_id")
            // Without a tag_id column nothing is matched and every value stays null, so the
            // caller's non-null check then fails.
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions are valid because the SELECT names its four columns in this order.
            val _columnIndexOfTagId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfUuid: Int = 2
            val _columnIndexOfUrl: Int = 3
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Only requested ids are stored, so result rows never add new keys to the map.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpRelation: TagEntity
                    val _tmpTagId: Int
                    _tmpTagId = _stmt.getLong(_columnIndexOfTagId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    _tmpRelation = TagEntity(_tmpTagId,_tmpName,_tmpUuid,_tmpUrl)
                    _map.put(_tmpKey, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * The empty list means this DAO needs no type converters.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
