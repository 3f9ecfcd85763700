/*
 * Adapts an untyped two-argument BiConsumer callback to an EntryCollector, forwarding each key and
 * value pair to it unchanged.
 */
package ru.calvovel.android.remoteconfig.data;

import java.util.function.BiConsumer;

public final class EntryConsumer implements BiConsumer {
    public final EntryCollector action;

    public EntryConsumer(EntryCollector entryCollector) {
        this.action = entryCollector;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        RemoteConfigRepositoryImpl.Companion companion = RemoteConfigRepositoryImpl.Companion;
        this.action.invoke(obj, obj2);
    }
}
