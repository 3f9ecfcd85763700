package ru.calvovel.android.shared.homepage.domain.models

import ru.calvovel.android.core.models.domain.ContentType

/**
 * A promo art slider block; its arts are loaded from contentUrl (or facetedContentUrl where set).
 */
data class ContentBlockPromoBlockSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    val linkedTab: String?,
    override val id: String,
    val contentType: ContentType?,
    val facetedContentUrl: String?,
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
