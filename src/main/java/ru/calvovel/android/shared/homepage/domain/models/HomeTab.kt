/*
 * Defines the sealed set of parcelable home tab kinds and their common fields.
 */
package ru.calvovel.android.shared.homepage.domain.models

import android.os.Parcelable

import ru.calvovel.android.core.models.analytic.SourceInternal

sealed interface HomeTab : Parcelable {
    /**
     * Joins name and title with an underscore, so name "genre" and title "Drama" give
     * "genre_Drama".
     */
    val id: String
        get() = "${name}_$title"
    val deepLinkName: String?
    val name: String
    val sourceInternal: SourceInternal
    val title: String
    val isMain: Boolean

    companion object {
        const val HOMEPAGE_MAIN_TAB = "homepage"
    }
}
