/*
 * Parcelable home tab whose content is read from contentUrl; unless overridden, it is not the main
 * tab, has no deep link name and reports the home page as source.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
data class HomeTabList(
    override val name: String,
    override val title: String,
    val contentUrl: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false,
) : HomeTab
