package androidx.work.impl.model

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.news.NewsDao_Impl
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

// Shared callback class; caseIndex selects which body runs.
class s(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex other than 0 or 1 inserts the list through the news DAO.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (firstArg as WorkSpecDao_Impl).b(
                secondArg as SQLiteConnection,
                p1 as ArrayMap<kotlin.String, ArrayList<kotlin.String>>
            )
        }
        1 -> {
            val content = firstArg as CollectionContent
            val holder = secondArg as CollectionViewHolder
            // This branch returns the event rather than Unit, and a null listName becomes an empty
            // string.
            UserEvent.CollectionEvent.OnClick(
                content,
                holder.absoluteAdapterPosition,
                holder.listName ?: ""
            )
        }
        else -> (firstArg as NewsDao_Impl).insertAdapter.insert(
            p1 as SQLiteConnection,
            secondArg as List<Any?>
        )
    }

}
