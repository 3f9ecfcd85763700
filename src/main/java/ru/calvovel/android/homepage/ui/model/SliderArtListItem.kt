/*
 * Slider entry for an art list, parcelable and holding only its title.
 */
package ru.calvovel.android.homepage.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SliderArtListItem(override val title: String) : SliderItem(title)
