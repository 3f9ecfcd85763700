/*
 * Pairs one key with its content key, metadata and composable content.
 */
package navigation2

import androidx.compose.runtime.Composable

data class EntryProvider<K : Any>(
    val key: K,
    val contentKey: Any,
    val metadata: (K) -> Map<String, Any>,
    val content: @Composable (K) -> Unit
)
