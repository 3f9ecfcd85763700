package ru.calvovel.android.core.db.room.genre

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.genre.TagEntity

/**
 * Room's implementation of TagDao (the code Room generates for the DAO, written out here).
 */
public class TagDao_Impl(
    __db: RoomDatabase,
) : TagDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfTagEntity: EntityInsertAdapter<TagEntity> =
        object : EntityInsertAdapter<TagEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `tag` (`tag_id`,`name`,`uuid`,`url`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TagEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.name)
                statement.bindText(3, entity.uuid)
                entity.url?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            }
        }

    public override suspend fun insertList(artTagEntityList: List<TagEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfTagEntity.insert(_connection, artTagEntityList)
        }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
