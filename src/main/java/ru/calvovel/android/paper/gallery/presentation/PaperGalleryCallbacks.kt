/*
 * Groups the gallery screen's event handlers for closing, tapping buy and sliding the gallery;
 * stub supplies no-op handlers.
 */
package ru.calvovel.android.paper.gallery.presentation

data class PaperGalleryCallbacks(
    val onClose: () -> Unit,
    val onBuyButtonClicked: () -> Unit,
    val onGallerySlide: () -> Unit,
) {
    companion object {
        /**
         * A fresh instance with empty lambdas is built on every read.
         */
        val stub: PaperGalleryCallbacks
            get() = PaperGalleryCallbacks(
                onClose = {},
                onBuyButtonClicked = {},
                onGallerySlide = {},
            )
    }
}
