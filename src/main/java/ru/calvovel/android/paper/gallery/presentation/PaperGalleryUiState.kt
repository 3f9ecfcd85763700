/*
 * Holds what the gallery screen shows, image URLs and a nullable price label; stub gives eight
 * placeholder images and a fixed price.
 */
package ru.calvovel.android.paper.gallery.presentation

data class PaperGalleryUiState(
    val imageUrls: List<String>,
    val priceText: String?,
) {
    companion object {
        val stub: PaperGalleryUiState
            get() = PaperGalleryUiState(
                imageUrls = listOf("link", "link", "link", "link", "link", "link", "link", "link"),
                priceText = "Купить за 579 Р",
            )
    }
}
