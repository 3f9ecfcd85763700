/*
 * Describes what a purchase set covers: a plain art list, a series, a podcast or a webtoon.
 */
package ru.calvovel.android.checkout.purchaseset

sealed class PurchaseSetTypeDomain {
    data class ArtList(
        val artList: List<Int>
    ) : PurchaseSetTypeDomain()

    data class Series(
        val artList: List<Int>,
        val sequenceId: Int,
        val artType: Int
    ) : PurchaseSetTypeDomain()

    data class Podcast(
        val artList: List<Int>,
        val podcastId: Int
    ) : PurchaseSetTypeDomain()

    /**
     * Webtoon is the only variant identified by its id alone, with no art list.
     */
    data class Webtoon(
        val webtoonId: Int
    ) : PurchaseSetTypeDomain()
}
