/*
 * Binds one fast filter item to onSelect, so invoking it selects that item.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

class ItemClickAction(private val onSelect: (FastFilterUiItem) -> Unit, private val item: FastFilterUiItem) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(item)
    }
}
