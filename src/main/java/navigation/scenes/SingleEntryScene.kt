/*
 * Presents one navigation entry as a plain scene whose content renders that entry alone, with the
 * earlier back-stack entries passed through as previousEntries.
 */
package navigation.scenes

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene

internal class SingleEntryScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    private val entry: NavEntry<T>,
    private val onBack: () -> Unit
) : Scene<T> {
    override val entries = listOf(entry)
    override val content: (@Composable () -> Unit) = {
        entry.Content()
    }
}
