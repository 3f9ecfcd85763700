package ru.calvovel.android.commons.compose.navigation

import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope
import androidx.window.core.layout.WindowSizeClass
import navigation.scenes.OverlayEntriesScene
import navigation.scenes.SingleEntryScene

/**
 * This strategy shows the last entry of the back stack as a dialog when its metadata marks it
 * with [DIALOG_META_DATA_KEY], or with [ADAPTIVE_DIALOG_META_DATA_KEY] while the window width
 * is at least the medium breakpoint. If there are previous entries in the back stack, the
 * returned scene will be an [OverlayEntriesScene] displaying the dialog overlaid on top of them.
 * Otherwise, the returned scene will be a [SingleEntryScene] displaying the dialog alone.
 *
 * @param windowSizeClass the calculated [WindowSizeClass] which will be used in determining
 * how entries are displayed.
 */
class AdaptiveDialogSceneStrategy<T : Any>(
    private val windowSizeClass: WindowSizeClass
) : SceneStrategy<T> {

    /**
     * Only the last entry is examined, so a dialog deeper in the stack never gets a dialog scene;
     * returning null leaves the entries to the next strategy.
     */
    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>? {
        val lastEntry = entries.lastOrNull()
        // Metadata values are compared with true, so a missing key or a non-Boolean value counts
        // as not a dialog.
        val dialogMetadata = lastEntry?.metadata?.get(DIALOG_META_DATA_KEY) == true
        // The adaptive key alone is not enough: below the medium width breakpoint such an entry
        // falls through to null and is shown by another strategy.
        val adaptiveMetaData = lastEntry?.metadata?.get(ADAPTIVE_DIALOG_META_DATA_KEY) == true &&
                windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND)
        return if (lastEntry != null && (dialogMetadata || adaptiveMetaData)) {
            // Overlay the dialog on the previous entries when there are any.
            if (entries.size > 1) {
                // The same list is passed as both overlaid and previous entries, so everything
                // below the dialog stays drawn and back pops to it.
                OverlayEntriesScene(
                    key = lastEntry.contentKey,
                    overlaidEntries = entries.dropLast(1),
                    previousEntries = entries.dropLast(1),
                    entry = lastEntry,
                    onBack = onBack,
                )
            } else {
                // Here the stack holds only the dialog, so previousEntries is always empty.
                SingleEntryScene(
                    key = lastEntry.contentKey,
                    previousEntries = entries.dropLast(1),
                    entry = lastEntry,
                    onBack = onBack,
                )
            }
        } else {
            null
        }
    }
}
