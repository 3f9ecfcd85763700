/*
 * Block whose title and contentUrl satisfy BlockWithTitle and BlockWithContentUrl, while name,
 * type and id are forwarded to ContentBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockCollectionsSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val id: String,
    override val contentUrl: String
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
