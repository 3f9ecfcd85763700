/*
 * One selectable tab: contentUrl fulfils BlockWithContentUrl, and isSelected marks whether this
 * tab is the chosen one.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class SwitchableArtSliderTabContent(
    override val contentUrl: String,
    val id: Long,
    val name: String,
    val title: String,
    val facetedContentUrl: String?,
    val isSelected: Boolean
) : BlockWithContentUrl {
    /**
     * Written by hand in the data-class format, so a new field shows only if it is added here.
     */
    override fun toString(): String {
        return "SwitchableArtSliderTabContent(contentUrl=$contentUrl, id=$id, name=$name, " +
                "title=$title, facetedContentUrl=$facetedContentUrl, isSelected=$isSelected)"
    }
}
