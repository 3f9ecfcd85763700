/*
 * An immutable row value for one section, holding its id, title, type, content URL and an optional
 * faceted URL.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections

import ru.calvovel.android.shared.homepage.domain.models.SectionDomainType

data class SectionListItem(
    val id: Long,
    val title: String,
    val type: SectionDomainType,
    val contentUrl: String,
    val facetedContentUrl: String?
)
