/*
 * Titled homepage block whose items load from a content URL; unlike the genre and tag lists, it is
 * also a SearchContentBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockSectionsList(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.SECTIONS,
    override val id: String,
    override val title: String,
    override val contentUrl: String,
): ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl, SearchContentBlock
