package ru.calvovel.android.core.models.purchase

import kotlinx.serialization.Serializable

/**
 * What a purchase buys.
 */
@Serializable
enum class PurchaseItemType {
    BOOK,
    SEQUENCE,
    PODCAST,
    TTS_AUDIO_BOOK,
    WEBTOON,
    WEBTOON_CHAPTER,
    SEVERAL_BOOKS,
    MOVE_FULL_DRAFT,
    SUBSCRIPTION,
    PPD_WITH_SUBSCRIPTION,
    BELVEREX,
    PAPER_BOOK,
}
