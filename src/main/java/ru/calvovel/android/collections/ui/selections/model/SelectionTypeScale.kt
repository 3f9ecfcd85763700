/*
 * Data class over an item and color type, inheriting id from the item and content from both
 * fields.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.collections.domain.models.CollectionItem

data class SelectionTypeScale(
    override val selectionItem: CollectionItem,
    override val selectionColorType: SelectionColorType
) : BaseSelectionTypeItem(selectionItem, selectionColorType)
