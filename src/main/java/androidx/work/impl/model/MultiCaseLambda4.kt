/*
 * Maps caseIndex to four one-argument bodies. With 0 it inserts a WorkSpec through the DAO, and
 * with 1 it sends a share-click event for a book. With 2 it runs caller-given SQL with text
 * arguments. Any other value calls Operations' private formatOpArgumentToString by reflection and
 * returns its result.
 */
package androidx.work.impl.model

import androidx.compose.runtime.composer.gapbuffer.changelist.Operations
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.bookcard.presentation.BookCardViewModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

// Shared callback class; caseIndex selects which body runs.
class MultiCaseLambda4(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // insertWorkSpec reads the DAO's private insert adapter by reflection, so renaming that
        // field breaks this case at run time.
        0 -> (firstArg as WorkSpecDao_Impl).insertWorkSpec(
            p1 as SQLiteConnection,
            secondArg as WorkSpec
        )
        1 -> {
            val viewModel = firstArg as BookCardViewModel
            val book = secondArg as DetailedBookDomain
            viewModel.shareAnalytics.sendClickShareEvent(
                book,
                viewModel.shareSource()
            )
            Unit
        }
        2 -> {
            val sql = firstArg as String
            val args = secondArg as List<String>
            val connection = p1 as SQLiteConnection
            val stmt = connection.prepare(sql)
            // Placeholders start at 1, so the first list item fills the first ?; the SQL needs one
            // placeholder per item.
            var index = 1
            try {
                for (argsItem in args) {
                    stmt.bindText(index, argsItem)
                    index++
                }
                // A single step runs the statement once, and no returned row is read.
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
        else -> Operations::class.java.getDeclaredMethod("formatOpArgumentToString", Any::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(firstArg as Operations, p1, secondArg as String)
    }

}
