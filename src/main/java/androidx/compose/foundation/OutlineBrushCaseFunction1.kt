/*
 * Bundles six unrelated callbacks into one Function1 whose case is picked by a, with b and c
 * holding that case's captured values and p1 its argument. Depending on a, it draws an outline
 * over content, records a typeface lookup, binds stored arguments to a compiled SQL statement,
 * inserts a work name, adds the player navigation graph, or builds a dispose handler for the
 * reader screen. Every cast throws ClassCastException when b, c or p1 lacks the type the chosen
 * case expects, and any a other than 0 to 4 takes the last case.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.playerx.navigator.playerNavGraph
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHostRenderLambdaOnDispose1

class OutlineBrushCaseFunction1(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val outline = b as Outline.Generic
                val brush = c as Brush
                val scope = p1 as ContentDrawScope
                // Content is drawn first, so the brush-filled outline path lands on top of it.
                scope.drawContent()
                scope.drawPath(outline.path, brush)
                Unit
            }
            1 -> {
                val cache = b as TypefaceRequestCache
                val request = c as TypefaceRequest
                val result = p1 as TypefaceResult
                synchronized(cache.a) {
                    // Inside the synchronized block, the result is stored for the request only
                    // when it is cacheable; otherwise any earlier entry for the same request is
                    // removed.
                    if (result.cacheable) {
                        cache.b.put(request, result)
                    } else {
                        cache.b.remove(request)
                    }
                }
                Unit
            }
            2 -> {
                val statement = b as AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement
                val block = c as Function1<Any?, Any?>
                val db = p1 as SupportSQLiteDatabase
                val sql = statement.a
                val program: SupportSQLiteProgram = db.compileStatement(sql)
                val length = statement.c.size
                // Binding indices are 1-based; each slot's type decides which value array is read.
                for (i in 1 until length) {
                    when (statement.c[i]) {
                        1 -> program.bindLong(i, statement.d[i])
                        2 -> program.bindDouble(i, statement.e[i])
                        3 -> program.bindString(i, statement.f[i]!!)
                        4 -> program.bindBlob(i, statement.g[i]!!)
                        5 -> program.bindNull(i)
                    }
                }
                // This case returns whatever block produces from the bound program, instead of
                // Unit.
                block.invoke(program)
            }
            3 -> {
                val dao = b as WorkNameDao_Impl
                val workName = c as WorkName
                val connection = p1 as SQLiteConnection
                dao.b.insert(connection, workName)
                Unit
            }
            4 -> {
                val navigator = b as ComposeFeatureNavigator
                val activity = c as FragmentActivity
                val scope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                scope.playerNavGraph(navigator, activity)
                Unit
            }
            else -> {
                val holder = b as ReaderScreenHost.ViewModelStoreHolder
                val host = c as ReaderScreenHost
                p1 as DisposableEffectScope
                // Instead of Unit, this case returns the dispose handler built from the holder and
                // host.
                ReaderScreenHostRenderLambdaOnDispose1(holder, host)
            }
        }
    }
}
