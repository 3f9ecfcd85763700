/*
 * Callback invoked with the collection whose selection was tapped.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist

import ru.calvovel.android.collections.domain.models.CollectionItem

interface OnSelectionClickListener {
    fun onSelectionClick(collection: CollectionItem)
}
