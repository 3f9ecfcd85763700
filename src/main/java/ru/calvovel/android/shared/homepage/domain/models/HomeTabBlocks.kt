/*
 * Describes a home tab made of blocks; its analytics source is a var, so it can change after
 * creation.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.analytic.SourceInternal

@Parcelize
data class HomeTabBlocks(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override var sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false
): HomeTab
