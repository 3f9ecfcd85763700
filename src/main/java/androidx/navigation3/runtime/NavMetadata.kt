package androidx.navigation3.runtime

/**
 * Returns whether metadata for [key] is in this [Map].
 */
public fun <T : Any> Map<String, Any>.contains(key: NavMetadataKey<T>): Boolean =
    key.toString() in this

/**
 * Null-safely returns the metadata associated with [key].
 */
@Suppress("UNCHECKED_CAST", "NullAnnotationGroup")
public operator fun <T : Any> Map<String, Any>.get(key: NavMetadataKey<T>): T? =
    get(key.toString()) as? T

/**
 * Creates and returns a new metadata [Map] using the [builder] lambda expression. New entities are
 * added to this metadata by calling [MetadataScope.put].
 *
 * For example:
 *
 *     metadata {
 *        put(myMetadataKey, "value")
 *        //...
 *     }
 */
public inline fun metadata(builder: MetadataScope.() -> Unit): Map<String, Any> =
    MetadataScope().apply(builder).build()
