/*
 * An authors block whose artId defaults to 0L and is included in data-class equality.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockAuthors(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
    val artId: Long = 0L
) : ContentBlock(name, type, id), UpsellContentBlock
