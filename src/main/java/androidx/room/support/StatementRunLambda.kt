/*
 * Dispatches on kind. Kind 0 compiles an auto-closing statement's SQL on a SupportSQLiteDatabase,
 * copies its recorded bindings and hands the compiled program to a caller-supplied block,
 * returning what the block returns. Kind 1 inserts an ArtFileEntity, and every other kind inserts
 * a BookPositionEntity, each through the matching DAO's insertion adapter on an SQLiteConnection.
 * target, extra and the invoke argument must have the types each branch casts to.
 */
package androidx.room.support

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao_Impl
import ru.calvovel.android.core.db.room.position.BookPositionDao_Impl
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.position.fb3.BookPositionEntity

class StatementRunLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any, Any?> {
    override fun invoke(arg: Any): Any? {
        if (kind == 0) {
            val _statement = target as AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement
            val block = extra as Function1<SupportSQLiteProgram, Any?>
            val db: SupportSQLiteDatabase = arg as SupportSQLiteDatabase
            val _stmt: SupportSQLiteProgram = db.compileStatement(_statement.a)
            // binding types: 1 long, 2 double, 3 string, 4 blob, 5 null
            for (i in 1..(_statement.c.size - 1)) {
                val _arg: Any? = _statement.c[i]
                when (_arg) {
                    1 -> _stmt.bindLong(i, _statement.d[i])
                    2 -> _stmt.bindDouble(i, _statement.e[i])
                    // String and blob slots are force-unwrapped, so a null stored there throws
                    // instead of binding NULL; code 5 is the path for nulls.
                    3 -> _stmt.bindString(i, _statement.f[i]!!)
                    4 -> _stmt.bindBlob(i, _statement.g[i]!!)
                    5 -> _stmt.bindNull(i)
                }
            }
            val _result: Any? = block.invoke(_stmt)
            return _result
        } else if (kind == 1) {
            val _db = target as ArtFilesDao_Impl
            val obj = extra as ArtFileEntity
            val _connection: SQLiteConnection = arg as SQLiteConnection
            _db.__insertionAdapterOfArtFileEntity.insert(_connection, obj)
            return Unit
        } else {
            val _db = target as BookPositionDao_Impl
            val obj = extra as BookPositionEntity
            val _connection: SQLiteConnection = arg as SQLiteConnection
            _db.__insertionAdapterOfBookPositionEntity.insert(_connection, obj)
            return Unit
        }
    }
}
