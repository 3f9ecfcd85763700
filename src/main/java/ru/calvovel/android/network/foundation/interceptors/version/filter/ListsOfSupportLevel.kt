/*
 * Declares the URL rules that getApiVersion scans in list order, so the first match wins and an
 * unmatched path gets no version.
 */
package ru.calvovel.android.network.foundation.interceptors.version.filter

const val VERSION_2 = 2
const val VERSION_3 = 3

val apiLevelCollectionsList = listOf(
    ApiLevelSupport(".*\\/api\\/collections\\.*", VERSION_2)
)

val apiLevelHomepage = listOf(
    ApiLevelSupport(".*\\/api\\/homepage$", VERSION_2)
)

/**
 * For example, "/api/arts/7/offers" hits the first entry and yields "3"; "offers" must end the
 * path.
 */
val apiLevelArts = listOf(
    ApiLevelSupport(".*\\/api\\/arts\\/.*\\/offers$", VERSION_3),
    ApiLevelSupport(".*\\/api\\/users\\/me\\/arts", VERSION_2),
    ApiLevelSupport(".*\\/api\\/wishlist\\/arts", VERSION_2),
    ApiLevelSupport(".*\\/api\\/webtoons\\/.*\\/chapters$", VERSION_2)
)

val apiLevelGenres = listOf(
    ApiLevelSupport(".*\\/api\\/genres\\.*", VERSION_2),
    ApiLevelSupport(".*\\/api\\/tags\\.*", VERSION_2)
)

/**
 * This rule applies only while its flag passes, and the flag is checked against a non-default
 * source.
 */
val apiLevelUsers = listOf(
    ApiLevelSupport(
        urlPattern = ".*\\/api\\/users\\/merge",
        apiLevel = VERSION_2,
        featureFlagEnabledFieldKey = "feature_android_acqn2429",
        flagTestSource = FlagTestSource.Variqube
    )
)
