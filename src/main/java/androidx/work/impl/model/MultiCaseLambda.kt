/*
 * Adapts five different single-argument operations to one function type, picking the body by
 * caseIndex and unpacking the two captured values and the call argument with unchecked casts.
 * Indexes 0 and 2 and the fallback branch run an insert on the SQLiteConnection passed in. Index 1
 * removes a pending callback, and index 3 fills a LazyListScope. Any index above 3 falls through
 * to the player speed insert, and an argument of the wrong type fails with ClassCastException only
 * when invoke runs.
 */
package androidx.work.impl.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection
import com.appsflyer.internal.p_2
import kotlinx.coroutines.android.HandlerContext
import ru.calvovel.android.attachmail.presentation.edit.ComposableScreenLambda
import ru.calvovel.android.core.db.room.book.quote.BookQuoteDao_Impl
import ru.calvovel.android.core.db.room.playerspeed.PlayerSpeedDao_Impl
import ru.calvovel.android.core.models.room.PlayerSpeedEntity
import ru.calvovel.android.sequence.ui.sequence.`ComposableSingletons$AboutSequenceScreenKt`

// One-argument lambda whose body is selected by caseIndex.
class MultiCaseLambda (
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Every branch returns Unit, so callers see only the side effects, never a row id or
        // count.
        return when (caseIndex) {
            0 -> {
                val impl = firstArg as WorkTagDao_Impl
                val workTag = secondArg as WorkTag
                val connection = p1 as SQLiteConnection
                impl.b.insert(connection, workTag)
                Unit
            }
            1 -> {
                val context = firstArg as HandlerContext
                val block = secondArg as p_2
                context.a.removeCallbacks(block)
                Unit
            }
            2 -> {
                val impl = firstArg as BookQuoteDao_Impl
                val entities = secondArg as List<*>
                val connection = p1 as SQLiteConnection
                impl.insertAdapter.insert(connection, entities)
                Unit
            }
            3 -> {
                val text = firstArg as String
                val callback = secondArg as Function1<*, *>
                val scope = p1 as LazyListScope
                // The first item has the fixed key 0, so it keeps its identity across
                // recompositions; the second item below passes no key and is identified by its
                // position.
                scope.item(
                    key = 0,
                    content = `ComposableSingletons$AboutSequenceScreenKt`.`lambda$303789394`,
                )
                scope.item(
                    content = composableLambdaInstance(
                        -379913143,
                        true,
                        ComposableScreenLambda(1, text, callback),
                    ) as @Composable LazyItemScope.() -> Unit,
                )
                Unit
            }
            else -> {
                val impl = firstArg as PlayerSpeedDao_Impl
                val entity = secondArg as PlayerSpeedEntity
                val connection = p1 as SQLiteConnection
                impl.insertAdapter.insert(connection, entity)
                Unit
            }
        }
    }
}
