/*
 * Parcelable HomeTab value for the home page, where only name and title are required and the rest
 * default to no deep link, HomePage source and non-main.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
data class SchoolCollectionTab(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false,
) : HomeTab
