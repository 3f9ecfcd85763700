/*
 * Holds a key class plus functions giving each key's content key, metadata and content.
 */
package navigation2

import androidx.compose.runtime.Composable
import kotlin.reflect.KClass

internal data class EntryClassProvider<K : Any>(
    val clazz: KClass<K>,
    val clazzContentKey: (K) -> Any,
    val metadata: (K) -> Map<String, Any>,
    val content: @Composable (K) -> Unit
)
