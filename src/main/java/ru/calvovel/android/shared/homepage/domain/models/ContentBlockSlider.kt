/*
 * Homepage slider block with a title and content URL, plus an optional linked tab, content type,
 * faceted URL and subtitle.
 */
package ru.calvovel.android.shared.homepage.domain.models

import ru.calvovel.android.core.models.domain.ContentType

/**
 * Unlike the list blocks, the type has no default, and titleRes is the only argument a caller may
 * leave out.
 */
data class ContentBlockSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    val linkedTab: String?,
    override val id: String,
    val contentType: ContentType?,
    val facetedContentUrl: String?,
    val subTitle: String?,
    val titleRes: Int? = null
): ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
