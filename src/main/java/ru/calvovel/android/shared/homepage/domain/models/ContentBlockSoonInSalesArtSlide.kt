/*
 * Immutable data class for one content block entry: it passes name, type and id up to ContentBlock
 * and adds a required title and content URL plus four nullable fields.
 */
package ru.calvovel.android.shared.homepage.domain.models

import ru.calvovel.android.core.models.domain.ContentType

data class ContentBlockSoonInSalesArtSlide(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
    val title: String,
    val contentUrl: String,
    val linkedTab: String?,
    val contentType: ContentType?,
    val facetedContentUrl: String?,
    val description: String?
) : ContentBlock(name, type, id)
