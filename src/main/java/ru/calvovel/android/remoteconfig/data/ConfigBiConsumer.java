/*
 * Adapts a ConfigResultCallback to java.util.function.BiConsumer so it can be passed where a
 * BiConsumer is expected; accept forwards both arguments, unchanged and in order, to invoke.
 */
package ru.calvovel.android.remoteconfig.data;

import java.util.function.BiConsumer;

public final class ConfigBiConsumer implements BiConsumer {
    public final ConfigResultCallback function;

    public ConfigBiConsumer(ConfigResultCallback function) {
        this.function = function;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        RemoteConfigRepositoryImpl.Companion companion = RemoteConfigRepositoryImpl.Companion;
        this.function.invoke(obj, obj2);
    }
}
