/*
 * Bundles the chooser's dismiss, reload and chapter-click handlers so they can be passed around as
 * one value.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

data class ChooseChapterCallbacks(
    val onDismiss: () -> Unit,
    val onReloadClick: () -> Unit,
    val onChapterClick: (Long) -> Unit
) {
    /**
     * Creating a new instance on each access means two reads of stub are never the same object.
     */
    companion object {
        // No-op callbacks, created anew on every access
        val stub: ChooseChapterCallbacks
            get() = ChooseChapterCallbacks(
                onDismiss = {},
                onReloadClick = {},
                onChapterClick = {}
            )
    }
}
