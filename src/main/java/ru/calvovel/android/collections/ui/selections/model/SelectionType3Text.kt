/*
 * Holds one CollectionItem; id and content are inherited unchanged from
 * BaseSelectionTypeBlurUiItem.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.collections.domain.models.CollectionItem

internal data class SelectionType3Text(
    override val selectionItem: CollectionItem,
): BaseSelectionTypeBlurUiItem(selectionItem)
