package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/** Binds [model] to the callback; kept via remember in the list item. */
internal class QuoteColorHandler(
    private val onColorChange: (SelectionMenuChangeColorView.SelectionColor, QuoteUiModel) -> Unit,
    private val model: QuoteUiModel
) : (SelectionMenuChangeColorView.SelectionColor) -> Unit {
    /**
     * The color picked in the menu arrives here and is forwarded with the captured model.
     */
    override fun invoke(color: SelectionMenuChangeColorView.SelectionColor) {
        // Order matches onColorChange: color first, then model.
        onColorChange(color, model)
    }
}
