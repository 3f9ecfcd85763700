/*
 * Homepage section that adds a required contentUrl; id ignores contentUrl, so lists sharing name
 * and title get the same id.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.core.models.analytic.SourceInternal

data class HomepageSectionHomeEditorialList(
    override val name: String,
    override val title: String,
    val contentUrl: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false
) : HomepageSection
