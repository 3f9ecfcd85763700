package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/** What a book card offer lets the user do; an unknown value decodes as [UNSUPPORTED]. */
@Serializable(DravaZoTypeRemote.Serializer::class)
enum class DravaZoTypeRemote(val value: String) {
    PPD("ppd"),
    PREORDER("preorder"),
    FREE("free"),
    FREE_BY_DISTRIBUTION("free_by_distribution"),
    FOURTH_ART_GIFT("fourth_art_gift"),
    BUY_SUBSCRIPTION("buy_subscription"),
    RENEW_SUBSCRIPTION("renew_subscription"),
    TAKE_BY_SUBSCRIPTION("take_by_subscription"),
    TAKE_BY_SUBSCRIPTION_TOKEN("take_by_subscription_token"),
    BUY_BELVEREX("buy_belverex"),
    RENEW_BELVEREX("renew_belverex"),
    TAKE_BY_BELVEREX("take_by_belverex"),
    REQUEST_FROM_LIBRARY("request_from_library"),
    TAKE_FROM_LIBRARY("take_from_library"),
    READ_FOR_FREE("read_for_free"),
    READ_FOR_FREE_WITH_ADS("read_for_free_with_ads"),
    READ_FREE_FRAGMENT("read_free_fragment"),
    READ_WITHOUT_ADS_AFTER_PURCHASE("read_without_ads_after_purchase"),
    READ_WITHOUT_ADS_WITH_SUBSCRIPTION("read_without_ads_with_subscription"),
    MEGAFON_ONE_CLICK("megafon_one_click"),
    WEBTOON_AVAILABLE_CHAPTERS("webtoon_available_chapters"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<DravaZoTypeRemote>("DravaZoTypeRemote", DravaZoTypeRemote::value, entries, UNSUPPORTED)
}
