/*
 * Models the outcome of handling a tile event as a list of changed items plus an optional UI
 * effect. Its variants cover no change, a common change, a card refresh and a download start.
 */
package ru.calvovel.android.tiles.event

import ru.calvovel.android.tiles.viewholder.model.ArtContent

sealed interface EventHandledResult {
    val modifiedItems: List<ArtContent>
    val uiEffect: UiEffect?

    object Empty : EventHandledResult {
        override val modifiedItems: List<ArtContent> = emptyList()
        override val uiEffect: UiEffect? = null
    }

    data class Common(
        override val modifiedItems: List<ArtContent> = emptyList(),
        override val uiEffect: UiEffect? = null,
    ) : EventHandledResult {
        /**
         * Convenience constructor that wraps one item in a single-element list.
         */
        constructor(modifiedItem: ArtContent, uiEffect: UiEffect? = null) : this(
            listOf(modifiedItem),
            uiEffect
        )
    }

    /**
     * Refresh tiles info on card. Don't reload card from pagination
     * */
    data object ForceRefresh : EventHandledResult {
        override val modifiedItems: List<ArtContent> = emptyList()
        override val uiEffect: UiEffect? = null
    }

    /**
     * Adds an optional book id to the usual items and effect, which default to an empty list and
     * null.
     */
    data class StartDownload(
        val shouldOpenBookIdAfterCompleted: Long?,
        override val modifiedItems: List<ArtContent> = emptyList(),
        override val uiEffect: UiEffect? = null
    ) : EventHandledResult
}
