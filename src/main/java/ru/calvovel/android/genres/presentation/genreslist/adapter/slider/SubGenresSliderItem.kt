/*
 * Describes one sub-genre slide; equality over all four fields decides whether the adapter rebinds
 * it, and a set resource overrides the cover.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.slider

import androidx.annotation.DrawableRes

import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.genre.BaseGenre

data class SubGenresSliderItem(
    val subgenre: BaseGenre,
    val title: CharSequence,
    val genreUrl: ArtCover?,
    @DrawableRes val genreResourceId: Int? = null
)
