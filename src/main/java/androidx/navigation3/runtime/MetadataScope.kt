package androidx.navigation3.runtime

import androidx.compose.runtime.internal.StabilityInferred

/** Builder for metadata */
@MetadataDsl
@StabilityInferred(parameters = 0)
class MetadataScope {
    @JvmField
    val a = LinkedHashMap<String, Any>()

    /**
     * Add [value] to a key.
     *
     * @param key The key providing type information for the value
     * @param value The value to put. The type must match the type for the key.
     */
    fun <K : NavMetadataKey<T>, T : Any> put(key: K, value: T) {
        // Entries are keyed by key.toString(), so keys with equal strings overwrite each other and
        // the later put wins.
        a[key.toString()] = value
    }

    /**
     * Returns the backing map itself, kept in insertion order.
     */
    @PublishedApi
    internal fun build(): Map<String, Any> = a
}
