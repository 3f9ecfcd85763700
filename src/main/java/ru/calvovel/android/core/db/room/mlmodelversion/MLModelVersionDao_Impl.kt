package ru.calvovel.android.core.db.room.mlmodelversion

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.calvovel.android.core.models.room.MlModelVersionEntity

/**
 * Room's implementation of MLModelVersionDao (the code Room generates for the DAO, written out here).
 */
public class MLModelVersionDao_Impl(
    __db: RoomDatabase,
) : MLModelVersionDao {
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfMlModelVersionEntity: EntityInsertAdapter<MlModelVersionEntity> =
        object : EntityInsertAdapter<MlModelVersionEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ml_model_version_table` (`id`,`model_version_tag`,`model_version_name`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MlModelVersionEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.modelVersionTag)
                statement.bindText(3, entity.modelVersionName)
            }
        }

    public override suspend fun getMlModelVersionById(id: String): MlModelVersionEntity? {
        val _sql: String = "SELECT * FROM ml_model_version_table WHERE id =?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfModelVersionTag: Int = getColumnIndexOrThrow(_stmt, "model_version_tag")
                val _columnIndexOfModelVersionName: Int = getColumnIndexOrThrow(_stmt, "model_version_name")
                if (_stmt.step()) {
                    MlModelVersionEntity(
                        _stmt.getText(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfModelVersionTag),
                        _stmt.getText(_columnIndexOfModelVersionName),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun saveMlModelVersion(entity: MlModelVersionEntity): Unit =
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMlModelVersionEntity.insert(_connection, entity)
        }

    public override suspend fun deleteById(id: String): Unit {
        val _sql: String = "DELETE FROM ml_model_version_table WHERE id =?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
