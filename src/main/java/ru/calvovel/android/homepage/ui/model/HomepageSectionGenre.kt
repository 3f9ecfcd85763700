/*
 * Homepage section that defaults to the Catalog analytics source instead of HomePage, and also
 * supplies a drawable icon that defaults to ic_genres.
 */
package ru.calvovel.android.homepage.ui.model

import androidx.annotation.DrawableRes
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.homepage.R

/**
 * Data-class equality includes icon, so two genres that differ only in icon are unequal.
 */
data class HomepageSectionGenre(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.Catalog,
    override val isMain: Boolean = false,
    @DrawableRes override val icon: Int = R.drawable.ic_genres
) : HomepageSection, HomepageSectionWithIcon
