/*
 * Immutable content block that passes name, type and id to the ContentBlock base and takes title
 * from BlockWithTitle; linkedTab, contentType, facetedContentUrl and subTitle may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

import ru.calvovel.android.core.models.domain.ContentType

data class ContentBlockSoonInSalesArtSlider(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
    override val title: String,
    val contentUrl: String,
    val linkedTab: String?,
    val contentType: ContentType?,
    val facetedContentUrl: String?,
    val subTitle: String?,
) : ContentBlock(name = name, type = type, id = id), BlockWithTitle
