package ru.calvovel.android.selvenix.presentation.ui.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Обновляет [LayoutManager] для [RecyclerView]
 * Для сетки устанавливает [GridLayoutManager.SpanSizeLookup],
 * чтобы последняя строка в нечетном кол-ве элементов центрировалась
 *
 * @param [layoutManager] - новый [LayoutManager]
 * @param [recyclerView] - [RecyclerView], для которого будет установлен [LayoutManager]
 */
fun updateLayoutManager(
    layoutManager: RecyclerView.LayoutManager,
    recyclerView: RecyclerView
) {
    when(layoutManager) {
        is GridLayoutManager -> {
            layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(p: Int): Int {
                    // Items in the last row: e.g. 7 items in 3 spans leave remainder 1, so item 6
                    // sits alone.
                    val remainder = layoutManager.itemCount % layoutManager.spanCount
                    // Only a single leftover item is widened; a remainder of 2 or more keeps span
                    // size 1.
                    if (p >= layoutManager.itemCount - remainder && remainder == 1)
                        // With remainder 1 this is spanCount, so the lone last item fills the
                        // whole row.
                        return layoutManager.spanCount / remainder
                    return 1
                }
            }
        }
    }
    recyclerView.layoutManager = layoutManager
}
