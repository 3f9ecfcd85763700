package androidx.work.impl.model

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.core.db.room.news.NewsDao_Impl
import ru.calvovel.android.tiles.viewholder.CollectionViewHolder
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.CollectionContent

// Shared callback class; caseIndex selects which body runs.
class MultiCaseLambda3(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex other than 0 or 1 inserts the list through the news DAO.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (firstArg as WorkSpecDao_Impl).fetchWorkTags(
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
        else -> (firstArg as NewsDao_Impl).insertNewsList(
            p1 as SQLiteConnection,
            secondArg as List<ru.calvovel.android.core.models.room.News>
        )
    }

}

/** The DAO's tag relationship fetch for the work ids in map (private in WorkSpecDao_Impl). */
internal fun WorkSpecDao_Impl.fetchWorkTags(connection: SQLiteConnection, map: ArrayMap<kotlin.String, out List<kotlin.String>>) {
    WorkSpecDao_Impl::class.java.getDeclaredMethod(
        "__fetchRelationshipWorkTagAsjavaLangString", SQLiteConnection::class.java, ArrayMap::class.java
    ).apply { isAccessible = true }.invoke(this, connection, map)
}

/** The DAO's progress relationship fetch for the work ids in map (private in WorkSpecDao_Impl). */
internal fun WorkSpecDao_Impl.fetchWorkProgress(connection: SQLiteConnection, map: ArrayMap<kotlin.String, out List<androidx.work.Data>>) {
    WorkSpecDao_Impl::class.java.getDeclaredMethod(
        "__fetchRelationshipWorkProgressAsandroidxWorkData", SQLiteConnection::class.java, ArrayMap::class.java
    ).apply { isAccessible = true }.invoke(this, connection, map)
}

/** Inserts the work spec through the DAO's (private) insert adapter on the given connection. */
@Suppress("UNCHECKED_CAST")
internal fun WorkSpecDao_Impl.insertWorkSpec(connection: SQLiteConnection, workSpec: WorkSpec) {
    (WorkSpecDao_Impl::class.java.getDeclaredField("__insertAdapterOfWorkSpec")
        .apply { isAccessible = true }.get(this) as androidx.room.EntityInsertAdapter<WorkSpec>)
        .insert(connection, workSpec)
}
