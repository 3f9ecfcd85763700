package androidx.media3.session

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.BundleListRetriever
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.BundleCollectionUtil
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker

/**
 * The insets callback is the only path that accepts a null first; every other method casts first
 * to a non-null type.
 */
class SetMediaItemsMultiAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any
) : c3_2.c_2, OnApplyWindowInsetsListener, SQLiteEventStore.a_2<Any, Any>, ListenerSet.Event<Any> {

    @Throws(RemoteException::class)
    override fun a(session: IMediaSession, seq: Int) = with(first as c3_2) {
        // The cast is unchecked, so a wrong element type fails only when toBundleList reads the
        // elements.
        @Suppress("UNCHECKED_CAST") val mediaItems = second as List<MediaItem>
        val mediaItemsBundle: List<Bundle> = BundleCollectionUtil.toBundleList(mediaItems,
            x2_2()
        )
        // The Bundles are wrapped in a BundleListRetriever before being passed to setMediaItems.
        session.setMediaItems(c, seq, BundleListRetriever(mediaItemsBundle))
    }

    override fun apply(input: Any): Any = with(first as SQLiteEventStore) {
        val transportContext = second as TransportContext
        val db = input as SQLiteDatabase
        // The first query loads events for the context's own priority, capped at this limit.
        val numEventsToReturn = d.c()
        var persistedEvents: MutableList<PersistedEvent> =
            e(db, transportContext, numEventsToReturn)
        val priorities: Array<out Priority> = Priority.values()
        val priorityCount: Int = priorities.size
        var priorityIndex = 0
        // Walks every Priority in declaration order and skips the context's own priority, since
        // those events are already loaded.
        while (true) {
            if (priorityIndex >= priorityCount) {
                break
            }
            val priority: Priority = priorities[priorityIndex]
            if (priority != transportContext.priority) {
                // The remaining budget is recomputed on each pass. For example, with a limit of 10
                // and 7 events already loaded, the next priority asks for 3, and once 10 are held
                // the loop stops.
                val remainingEventCount: Int = d.c() - persistedEvents.size
                if (remainingEventCount <= 0) {
                    break
                }
                persistedEvents.addAll(
                    e(
                        db,
                        transportContext.withPriority(priority),
                        remainingEventCount
                    )
                )
            }
            ++priorityIndex
        }
        val hashMap: MutableMap<Long, Set<SQLiteEventStore.b_2>> = HashMap()
        // Builds a clause such as "event_id IN (4,7,9)", with commas only between ids; the numeric
        // ids are written straight into the SQL text.
        val query = StringBuilder("event_id IN (")
        var eventIndex = 0
        val eventCount: Int = persistedEvents.size
        while (eventIndex < eventCount) {
            query.append(persistedEvents[eventIndex].id)
            if (eventIndex < persistedEvents.size - 1) {
                query.append(',')
            }
            ++eventIndex
        }
        query.append(')')
        val cursor: Cursor = db.query(
            "event_metadata", arrayOf("event_id", "name", "value"),
            query.toString(), null as Array<String>?, null as String?,
            null as String?, null as String?
        )
        // Fills hashMap with the metadata rows of the loaded events
        SQLiteEventStore.g(cursor, androidx.media3.exoplayer.trackselection.m_2(hashMap))

        // Setting through the iterator keeps the list order, and events with no metadata rows stay
        // as they were loaded.
        val iterator: MutableListIterator<PersistedEvent> = persistedEvents.listIterator()
        while (iterator.hasNext()) {
            val persistedEvent: PersistedEvent = iterator.next()
            if (hashMap.containsKey(persistedEvent.id)) {
                val metadata: Set<SQLiteEventStore.b_2> = hashMap[persistedEvent.id] as Set<SQLiteEventStore.b_2>
                val builder: EventInternal.Builder = persistedEvent.event.toBuilder()
                val metadataIterator = metadata.iterator()
            while (metadataIterator.hasNext()) {
                val metadataEntry = metadataIterator.next()
                // Each metadata entry is added to a copy of the event through its builder.
                builder.addMetadata(metadataEntry.a, metadataEntry.b)
            }
                // Events are immutable, so a new PersistedEvent with the same id and context
                // replaces the old one.
                iterator.set(
                    PersistedEvent.create(
                        persistedEvent.id,
                        persistedEvent.transportContext,
                        builder.build()
                    )
                )
            }
        }

        // Events of the context's own priority come first, followed by the other priorities in
        // enum order.
        persistedEvents
    }

    /**
     * The first value is the event time and the second value carries the new playback parameters.
     */
    override fun invoke(it: Any) = with(first as AnalyticsListener.EventTime) {
        val playbackParameters = second as PlaybackParameters
        (it as AnalyticsListener).onPlaybackParametersChanged(this, playbackParameters)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat = with(
        first as BottomNavigationVisibilityChecker?
    ) {
        // A null checker is treated the same as a hidden bottom navigation.
        val statusVisible = this?.isBottomNavShowed() == true
        val types: Int =
            (if (statusVisible) WindowInsetsCompat.Type.statusBars()
            else WindowInsetsCompat.Type.systemBars()) or WindowInsetsCompat.Type.displayCutout() or
                // When the navigation is shown, only the status bar, cutout and IME insets are
                // used, so there is no bottom system-bar padding. When it is hidden, all system
                // bars are included.
                WindowInsetsCompat.Type.ime()
            val insets: Insets = windowInsets.getInsets(types)
        (second as View).setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Returning CONSUMED stops the insets from being dispatched further to child views.
        WindowInsetsCompat.CONSUMED
    }
}
