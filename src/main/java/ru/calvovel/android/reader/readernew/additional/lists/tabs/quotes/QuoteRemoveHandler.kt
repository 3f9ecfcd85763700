package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

/** Binds [model] to the callback; kept via remember in the list item. */
internal class QuoteRemoveHandler(
    private val onRemove: (QuoteUiModel) -> Unit,
    private val model: QuoteUiModel
) : () -> Unit {
    override fun invoke() {
        // Passes the model captured when the handler was created.
        onRemove(model)
    }
}
