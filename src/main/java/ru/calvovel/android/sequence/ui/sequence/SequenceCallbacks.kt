/*
 * Bundles the ten action handlers of the sequence screen into one data class that can be passed as
 * a single value.
 */
package ru.calvovel.android.sequence.ui.sequence

import ru.calvovel.android.sequence.ui.stateholders.NewestArtData

/**
 * Author clicks pass a list of Int ids, and parent sequence clicks pass the id with its name.
 */
data class SequenceCallbacks(
    val onDismiss: () -> Unit,
    val onSetIsAppBarExpanded: (Boolean) -> Unit,
    val onAuthorClick: (authors: List<Int>) -> Unit,
    val onParentSequenceClick: (id: Long, name: String) -> Unit,
    val onSaleClick: () -> Unit,
    val onNewestArtClick: (art: NewestArtData) -> Unit,
    val onNewestArtFavouriteToggleClick: (art: NewestArtData) -> Unit,
    val onReloadClick: () -> Unit,
    val onSubscribeClick: () -> Unit,
    val onExternalLinkClick: (url: String) -> Unit
) {
    companion object {
        /**
         * A getter, so each read builds a new instance whose handlers all do nothing.
         */
        val stub
            get() = SequenceCallbacks(
                onDismiss = { },
                onSetIsAppBarExpanded = { },
                onAuthorClick = { },
                onParentSequenceClick = { _, _ -> },
                onSaleClick = { },
                onNewestArtClick = { },
                onNewestArtFavouriteToggleClick = { },
                onReloadClick = { },
                onSubscribeClick = { },
                onExternalLinkClick = { _ -> })
    }
}
