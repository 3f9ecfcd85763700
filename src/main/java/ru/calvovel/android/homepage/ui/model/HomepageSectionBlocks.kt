package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Model that represents blocks section on home page
 * @property title title of section
 * @property deepLinkName name of section for deeplink
 */
data class HomepageSectionBlocks(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override var sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false
) : HomepageSection
