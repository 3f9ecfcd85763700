/*
 * Slides are carousel pages described only by resource IDs; the sealed hierarchy lets adapters
 * pick a layout per kind while every kind shares one Data.
 */
package ru.calvovel.android.subscription.ui.model

sealed interface Slide {
    val data: Data

    data class Data(
        val titleId: Int,
        val subTitleId: Int,
        val imageId: Int,
        val iconId: Int? = null
    )

    data class Subsription(
        override val data: Data
    ) : Slide

    sealed interface Landing : Slide {
        data class PaperOfferSlide(
            override val data: Data
        ) : Landing
        data class RegularSlide(
            override val data: Data
        ) : Landing
        data class AccentSlide(
            override val data: Data
        ) : Landing
    }
}
