package serialization.cache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Caches serializer lookup results per list of keys.
 */
public final class SerializerCache2<T> {
    /**
     * Values are Result, so a failed lookup can be cached next to successful ones. List keys
     * compare by element equality and must not be mutated once stored.
     */
    @NotNull
    public final ConcurrentHashMap<List<SerializerKey>, Result<KSerializer<T>>> cache = new ConcurrentHashMap<>();
}
