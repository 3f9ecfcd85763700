package ru.calvovel.android.shared.homepage.domain.models

/**
 * The secret room art slider block; its arts are loaded from facetedContentUrl, else contentUrl.
 */
data class ContentBlockSecretRoomSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    override val id: String,
    val facetedContentUrl: String?,
    val subTitle: String?,
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
