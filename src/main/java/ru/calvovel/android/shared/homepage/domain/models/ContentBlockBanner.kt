/*
 * A banner block with a required content URL and a nullable faceted URL, both included in
 * equality.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockBanner(
    override val name: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    override val id: String,
    val facetedContentUrl: String?
): ContentBlock(name, type, id), BlockWithContentUrl
