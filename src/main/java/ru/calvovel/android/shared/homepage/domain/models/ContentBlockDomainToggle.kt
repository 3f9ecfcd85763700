/*
 * Carries only name, type and id, all forwarded to the ContentBlock constructor.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockDomainToggle(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String
) : ContentBlock(name, type, id)
