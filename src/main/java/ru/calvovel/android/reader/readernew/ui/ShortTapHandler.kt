/*
 * Routes a short tap. The selection helper sees it first, and if that helper reports the tap
 * consumed, nothing else happens. Otherwise the bridge gets the tap coordinates and one page pair.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

// Обработчик короткого тапа: сначала выделение, иначе bridge получает тап с первой страницей из списка
internal class ShortTapHandler(
    private val bridge: ReaderBridge,
    private val selectionController: NewSelectionController,
) : (Float, Float, List<Pair<Int, Int>>) -> Unit {

    override fun invoke(
        x: Float,
        y: Float,
        tappedPages: List<Pair<Int, Int>>,
    ) {
        if (handleTapInSelection(bridge, selectionController, x, y, tappedPages)) return
        // Only the first pair is used, and an empty list yields -1 and 0.
        val page = tappedPages.firstOrNull() ?: (-1 to 0)
        bridge.notifyShortTapVertical(x, y, page.first, page.second)
    }
}
