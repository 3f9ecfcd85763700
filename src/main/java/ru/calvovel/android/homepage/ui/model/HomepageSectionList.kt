/*
 * Describes one homepage section whose content is loaded from contentUrl. By default it uses the
 * HomePage analytics source and is not the main section.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.core.models.analytic.SourceInternal

data class HomepageSectionList(
    override val name: String,
    override val title: String,
    val contentUrl: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false
) : HomepageSection
