/*
 * Parcelable SliderItem carrying only a title; toString reports just that title under this class
 * name.
 */
package ru.calvovel.android.homepage.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerGenreListItem(override val title: String) : SliderItem(title = title) {
    override fun toString(): String {
        return "BannerGenreListItem(title=$title)"
    }
}
