/*
 * Describes a parcelable home tab that carries a content URL beside the common tab fields and
 * defaults to the home page analytics source.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
data class HomeEditorialTabList(
    override val name: String,
    override val title: String,
    val contentUrl: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false,
): HomeTab
