/*
 * Immutable titled block with a content URL. Its name, type and id are also passed to the
 * ContentBlock constructor, and linkedTab may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockEditorialCollection(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    val linkedTab: String?,
    override val id: String,
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
