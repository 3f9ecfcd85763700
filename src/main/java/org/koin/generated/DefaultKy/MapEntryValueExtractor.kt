/*
 * Returns a map entry's value as ElkRoot, or null when the value is null or of another type.
 */
package org.koin.generated.DefaultKy

internal object MapEntryValueExtractor : (Map.Entry<*, *>) -> ElkRoot? {
    override operator fun invoke(entry: Map.Entry<*, *>) = entry.value as? ElkRoot
}
