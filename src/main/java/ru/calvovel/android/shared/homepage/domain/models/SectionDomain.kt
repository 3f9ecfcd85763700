/*
 * Immutable section value holding an id, a title, a type, a content URL and an optional faceted
 * URL.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class SectionDomain(
    val id: Long,
    val title: String,
    val type: SectionDomainType,
    val contentUrl: String,
    val facetedContentUrl: String?,
) {
    /**
     * Matches the generated data-class format, so a new field appears only if it is added here.
     */
    override fun toString(): String {
        return "SectionDomain(id=$id, title=$title, type=$type, contentUrl=$contentUrl, facetedContentUrl=$facetedContentUrl)"
    }
}
