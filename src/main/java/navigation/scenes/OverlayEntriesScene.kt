/*
 * Wraps one navigation entry as an overlay scene that draws only that entry above the overlaid
 * entries, passing both entry lists through as given.
 */
package navigation.scenes

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.OverlayScene

internal class OverlayEntriesScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    override val overlaidEntries: List<NavEntry<T>>,
    private val entry: NavEntry<T>,
    private val onBack: () -> Unit
) : OverlayScene<T> {
    /**
     * Holds just the one entry, so the scene shows a single destination.
     */
    override val entries: List<NavEntry<T>> = listOf(entry)
    override val content: @Composable (() -> Unit) = {
        entry.Content()
    }
}
