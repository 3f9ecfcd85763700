/*
 * Maps a request path to an API version string. The first rule in list order wins if its pattern
 * occurs in the path and its flag passes; otherwise the result is null.
 */
package ru.calvovel.android.network.foundation.interceptors.version.filter

internal val supportLevels = apiLevelCollectionsList +
        apiLevelHomepage +
        apiLevelArts +
        apiLevelGenres +
        apiLevelUsers

fun getApiVersion(
    path: String,
    flagChecker: (String, FlagTestSource) -> Boolean
): String? = supportLevels.firstOrNull { support ->
    val urlPatternMatch = path.contains(Regex(support.urlPattern))
    // A rule with no flag key passes, and flagChecker runs even when the pattern misses.
    val ffCheck = support.featureFlagEnabledFieldKey?.let { flagKey ->
        flagChecker.invoke(flagKey, support.flagTestSource)
    } ?: true
    urlPatternMatch && ffCheck
}?.apiLevel?.toString()
