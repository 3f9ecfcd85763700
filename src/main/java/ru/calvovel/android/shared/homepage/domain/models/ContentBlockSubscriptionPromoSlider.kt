/*
 * Immutable content block whose type defaults to SUBSCRIPTION_PROMO_SLIDER when omitted; name,
 * type and id go to ContentBlock, title and contentUrl come from BlockWithTitle and
 * BlockWithContentUrl, and the tariff, plan and text fields may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockSubscriptionPromoSlider(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType = ContentBlockType.SUBSCRIPTION_PROMO_SLIDER,
    override val id: String,
    override val contentUrl: String,
    val tariffId: Int?,
    val duration: Int?,
    val planId: Long?,
    val buttonTitle: String?,
    val description: String?,
    val bottomLinkTitle: String?,
) : ContentBlock(name = name, type = type, id = id), BlockWithTitle, BlockWithContentUrl
