/*
 * Titled block with a content URL that also implements UpsellContentBlock. Every property
 * overrides one its supertypes declare, so it adds no new fields.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockNextBookInSeries(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val contentUrl: String,
    override val id: String,
) : ContentBlock(name, type, id),
    BlockWithTitle,
    BlockWithContentUrl,
    UpsellContentBlock
