/*
 * Data class that forwards its name, type and id to the ContentBlock constructor.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class SelveNixBlock(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String
) : ContentBlock(name, type, id)
