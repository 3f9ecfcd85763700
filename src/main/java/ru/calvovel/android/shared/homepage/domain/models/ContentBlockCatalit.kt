/*
 * Minimal block carrying only the name, type and id passed to ContentBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockCatalit(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String
) : ContentBlock(name, type, id)
