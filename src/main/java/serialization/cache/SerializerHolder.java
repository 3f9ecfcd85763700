/*
 * Wraps a KSerializer, which may be null, in a final field, so an absent serializer still has an
 * object to stand for it.
 */
package serialization.cache;

import kotlin.jvm.JvmField;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.Nullable;

public final class SerializerHolder<T> {
    @JvmField @Nullable
    public final KSerializer<T> serializer;

    public SerializerHolder(@Nullable KSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
