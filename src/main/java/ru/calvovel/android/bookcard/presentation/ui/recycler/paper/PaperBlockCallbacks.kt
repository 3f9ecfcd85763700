package ru.calvovel.android.bookcard.presentation.ui.recycler.paper

/**
 * Коллбэки для блока с визуальным оформлением блока покупки печатной версии книги.
 */
class PaperBlockCallbacks(
    val onBuyButtonClicked: (item: PaperBlockItem) -> Unit,
    val onBlockClicked: (item: PaperBlockItem) -> Unit,
    val onBuyButtonVisible: () -> Unit
) {
    companion object {
        /**
         * This is a getter, so each access returns a fresh instance whose three callbacks do
         * nothing.
         */
        val stub: PaperBlockCallbacks
            get() = PaperBlockCallbacks(
                onBuyButtonClicked = {},
                onBlockClicked = {},
                onBuyButtonVisible = {}
            )
    }
}
