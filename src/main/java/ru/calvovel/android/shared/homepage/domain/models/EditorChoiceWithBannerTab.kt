/*
 * Describes a home tab that Parcelize makes parcelable so it can pass between Android components.
 */
package ru.calvovel.android.shared.homepage.domain.models

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * By default the tab has no deep link name, reports HomePage as its source and is not the main
 * tab.
 */
@Parcelize
data class EditorChoiceWithBannerTab(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false,
) : HomeTab
