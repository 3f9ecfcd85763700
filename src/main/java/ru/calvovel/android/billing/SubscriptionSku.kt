/*
 * Ad-free subscription options, each with a campaign number and a length in days.
 */
package ru.calvovel.android.billing

enum class SubscriptionSku(
    val campaign: Int,
    val dayCount: Int) {
    ad_off_1month(3, 30),
    ad_off_6months(4,180),
    ad_off_1week(2,7);
}
