/*
 * Acts as a one-argument function with five branches, picked by mode, that combine the two values
 * captured at construction with the call argument. They build a series click event, forward to
 * AuthResultHandler, configure a Koin application, run one SQL statement on a connection, or copy
 * a boolean experiment with the argument as its value and pass it to the callback held in first.
 * Branches 2 and up return Unit.
 */
package ui.click

import androidx.sqlite.SQLiteConnection
import com.vk.id.AuthResultHandler
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.includes
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.tiles.viewholder.SeriesViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

// mode picks the mapping; first and second are the captured values it uses
internal class ContentMapper(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: Any?
    ): Any? = when (mode) {
        0 -> {
            val seriesContent = first as SeriesContent
            val seriesViewHolder = second as SeriesViewHolder
            // The position and list name are read from the holder when invoke runs, not when the
            // mapper was built.
            UserEvent.SeriesEvent.OnClick(
                seriesContent = seriesContent,
                position = seriesViewHolder.absoluteAdapterPosition,
                listName = seriesViewHolder.listName
            )
        }
        1 -> AuthResultHandler.a(first as AuthResultHandler, second as () -> Unit, it as Throwable)
        2 -> {
            val application = it as KoinApplication
            // The declaration in first is applied before the module list in second is registered.
            application.includes(first as KoinAppDeclaration)
            application.modules(second as List<Module>)
            Unit
        }
        3 -> {
            val connection = it as SQLiteConnection
            // first is the SQL text and second its text arguments; the statement is closed in
            // finally, so it is released even when binding or stepping throws.
            val statement = connection.prepare(first as String)
            try {
                // SQLite bind indices start at 1, so two arguments fill placeholders 1 and 2 in
                // list order.
                var index = 1
                for (argument in second as List<String>) {
                    statement.bindText(index, argument)
                    index++
                }
                // One step executes the statement and no result row is read back.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        else -> {
            (first as (RemoteConfigExperiment.BooleanExperiment) -> Unit)(
                (second as RemoteConfigExperiment.BooleanExperiment).copy(value = it as Boolean?)
            )
            Unit
        }
    }
}
