/*
 * Holds one slider tab; only facetedContentUrl may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class DynamicSliderTabDomain (
    val id: Long,
    val title: String,
    val name: String,
    val contentUrl: String,
    val facetedContentUrl: String?
)
