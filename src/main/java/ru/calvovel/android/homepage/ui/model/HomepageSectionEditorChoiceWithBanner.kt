/*
 * Homepage section with only the shared fields; the defaults make it a non-main section reported
 * under SourceInternal.HomePage.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.core.models.analytic.SourceInternal

data class HomepageSectionEditorChoiceWithBanner(
    override val name: String,
    override val title: String,
    override val deepLinkName: String? = null,
    override val sourceInternal: SourceInternal = SourceInternal.HomePage,
    override val isMain: Boolean = false
) : HomepageSection
