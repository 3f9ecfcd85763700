/*
 * Supplies hard-coded JSON strings used as fallback remote config values: an empty object for soft
 * update, and one object with four named counts.
 */
package ru.calvovel.android.remoteconfig.data.datasource.defaultdata

object RemoteConfigDefaultGenerator {

    @JvmStatic
    fun getSoftUpdateDefaultConfig(): String = "{}"

    @JvmStatic
    fun getSubscriptionBooksCount(): String =
        "{\n" +
                "    \"subscriptionLanding\": 600000,\n" +
                "    \"freeBooks\": 60000,\n" +
                "    \"partnerSubscription\": 100000,\n" +
                "    \"storeBanner\": 220000\n" +
                "}"

}
