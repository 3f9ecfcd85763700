/*
 * Content block that only forwards its name, type and id to ContentBlock.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class LocalDataBlock(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
) : ContentBlock(name, type, id)
