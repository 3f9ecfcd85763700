/*
 * ContentBlock tied to a single book through bookId; type defaults to COMPOSE_ONLY_BLOCK, and name
 * and id pass to the base class.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class LocalContentBlockBookToReadByLitresSubscription(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.COMPOSE_ONLY_BLOCK,
    override val id: String,
    val bookId: Long,
) : ContentBlock(name, type, id)
