/*
 * Checks whether the app's versionName lies within optional bounds, using compareVersions for each
 * comparison.
 */
package ru.calvovel.android.softhardupdate.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.compareVersions

class IsCurrentVersionInRangeUseCase(
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(
        fromVersionCodeIncludedAndAbove: String?,
        earlierThanVersionCodeIncluded: String?
    ): Boolean {
        val currentVersion = appConfigurationProvider.versionName

        return when {
            // A zero comparison passes at either bound, so the bounds are inclusive. A single
            // bound is checked alone, and no bounds at all gives false.
            fromVersionCodeIncludedAndAbove != null && earlierThanVersionCodeIncluded != null ->
                isVersionAtLeast(currentVersion, fromVersionCodeIncludedAndAbove) &&
                        isVersionAtLeast(
                            earlierThanVersionCodeIncluded,
                            currentVersion
                        )

            fromVersionCodeIncludedAndAbove != null -> isVersionAtLeast(
                currentVersion,
                fromVersionCodeIncludedAndAbove
            )

            earlierThanVersionCodeIncluded != null -> isVersionAtLeast(
                earlierThanVersionCodeIncluded,
                currentVersion
            )

            else -> false
        }
    }

    /**
     * True when compareVersions(v1, v2) is zero or positive; a null result is treated as -1, so
     * versions it cannot compare fail the check.
     */
    private fun isVersionAtLeast(v1: String, v2: String): Boolean {
        return (compareVersions(v1, v2) ?: -1) >= 0
    }
}
