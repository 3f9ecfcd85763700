/*
 * Holds one slider tab's display data: identifiers, labels, content URLs and selection state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

data class DynamicSliderTabUi(
    val id: Long,
    val title: String,
    val name: String,
    val contentUrl: String,
    val facetedContentUrl: String?,
    val isSelected: Boolean,
)
