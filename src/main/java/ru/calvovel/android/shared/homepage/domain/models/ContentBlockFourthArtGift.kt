/*
 * The simplest block: it holds only the name, type and id that ContentBlock takes.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockFourthArtGift(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
) : ContentBlock(name, type, id)
