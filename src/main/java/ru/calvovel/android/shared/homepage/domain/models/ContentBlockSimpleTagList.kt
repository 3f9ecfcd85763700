/*
 * Titled tag-list block with a content URL; the type is TAG_LIST unless a caller passes another.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockSimpleTagList(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.TAG_LIST,
    override val id: String,
    override val title: String,
    override val contentUrl: String
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
