/*
 * Titled genre-list block with a content URL; the type defaults to GENRE_LIST and is passed with
 * name and id to ContentBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockSimpleGenreList(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.GENRE_LIST,
    override val id: String,
    override val title: String,
    override val contentUrl: String
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
