package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

/** Binds [model] to the callback; kept via remember in the list item. */
internal class QuoteShareHandler(
    private val onShare: (QuoteUiModel) -> Unit,
    private val model: QuoteUiModel
) : () -> Unit {
    override fun invoke() {
        // Passes the model captured when the handler was created.
        onShare(model)
    }
}
