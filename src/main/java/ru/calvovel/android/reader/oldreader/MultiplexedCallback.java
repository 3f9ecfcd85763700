/*
 * Serves two unrelated callbacks, chosen by which interface method is invoked, so the constructor
 * arguments must match the role. As an event-store function, owner is an SQLiteEventStore and
 * payload a TransportContext. In that role it loads a batch of persisted events, fills leftover
 * batch room from other priorities, and then attaches each event's metadata rows. As an Rx action,
 * owner is a ReaderSyncHelper and payload an UpsaleSetupRunnable. In that role it either runs the
 * upsale setup or reports the hide with the user's vote.
 */
package ru.calvovel.android.reader.oldreader;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.session.d9;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import ru.calvovel.android.store.data.UpSaleData;

import rx.functions.Action1;

public final class MultiplexedCallback implements Action1, SQLiteEventStore.Function {
    public final Object owner;
    public final Object payload;

    public MultiplexedCallback(Object obj1, Object obj2) {
        this.owner = obj1;
        this.payload = obj2;
    }

    @Override
    public Object apply(Object object) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
        TransportContext transportContext = (TransportContext) this.payload;

        SQLiteDatabase db = (SQLiteDatabase) object;
        EventStoreConfig eventStoreConfig = eventStore.config;
        // events of the context's own priority are loaded first, the rest of the batch is filled by other priorities
        List<PersistedEvent> persistedEvents = eventStore.loadEvents(db, transportContext, eventStoreConfig.getLoadBatchSize());
        Priority[] ps = Priority.values();
        for (Priority priority1 : ps) {
            if (priority1 == transportContext.getPriority()) continue;

            // Example: a batch size of 100 with 60 own-priority events leaves a limit of 40 for
            // the next priority; once the batch is full, the loop stops.
            int limit = eventStoreConfig.getLoadBatchSize() - persistedEvents.size();
            if (limit <= 0) break;

            persistedEvents.addAll(eventStore.loadEvents(db, transportContext.withPriority(priority1), limit));
        }
        final var map = new HashMap<Long, Set<SQLiteEventStore.Metadata>>();
        // The IN clause lists every loaded id; for example, ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < persistedEvents.size(); i++) {
            sb.append(persistedEvents.get(i).getId());
            if (i < (persistedEvents.size() - 1)) sb.append(',');
        }
        sb.append(')');
        final var cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);

        SQLiteEventStore.tryWithCursor(cursor, new d9(map));
        // Events with no metadata rows stay as loaded. Others are replaced in place by a copy with
        // the same id and transport context plus each metadata key and value, which keeps the list
        // order.
        ListIterator<PersistedEvent> listIterator = persistedEvents.listIterator();

        while (listIterator.hasNext()) {
            final PersistedEvent persistedEvent;
            if (!map.containsKey((persistedEvent = (PersistedEvent) listIterator.next()).getId())) continue;

            final EventInternal.Builder builder = persistedEvent.getEvent().toBuilder();
            for (final SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) map.get(persistedEvent.getId())) {
                builder.addMetadata(metadata.key, metadata.value);
            }
            listIterator.set(PersistedEvent.create(persistedEvent.getId(), persistedEvent.getTransportContext(), builder.build()));
        }

        return persistedEvents;
    }

    @Override
    public void call(Object value) {
        ReaderSyncHelper helper = (ReaderSyncHelper) this.owner;
        UpsaleSetupRunnable setupRunnable = (UpsaleSetupRunnable) this.payload;
        UpSaleData saData = (UpSaleData) value;
        // When the upsale is not shown, myVote is passed on even if it is null, and nothing
        // happens if no hide listener is registered.
        if (saData.needToShowUpsale()) {
            setupRunnable.run();
        } else {
            ReaderSyncHelper.OnUpsaleHideListener listener = helper.upsaleHideListener;
            if (listener != null) {
                listener.onUpsaleHide(saData.myVote);
            }
        }
    }
}
