/*
 * Wraps a CollectionItem as a DelegateAdapterItem whose id and content both come straight from
 * that item.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

abstract class BaseSelectionTypeBlurUiItem(open val selectionItem: CollectionItem) : DelegateAdapterItem {
    override fun id() = selectionItem.id

    override fun content() = selectionItem
}
