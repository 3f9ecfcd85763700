/*
 * Describes a genre home tab; unlike the editorial and block tabs, it defaults to the catalog
 * analytics source.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
data class GenreTab(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.Catalog,
    override val isMain: Boolean = false,
) : HomeTab {
    companion object {
        /**
         * This constant is not used as the default for name, which has no default.
         */
        const val GENRES_TAB_NAME = "genre"
    }
}
