/*
 * ContentBlock carrying the next payment date as an unparsed String and its price; both may be
 * null, and type defaults to COMPOSE_ONLY_BLOCK.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class LocalContentBlockLitresSubscriptionPurchaseCongrats(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.COMPOSE_ONLY_BLOCK,
    override val id: String,
    val nextPaymentDate: String?,
    val nextPaymentPrice: Float?,
) : ContentBlock(name, type, id)
