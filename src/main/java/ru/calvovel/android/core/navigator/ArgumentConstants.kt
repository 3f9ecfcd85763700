/*
 * Shared key for the source-internal-history extra, so writers and readers match.
 */
package ru.calvovel.android.core.navigator

object ArgumentConstants {
    const val EXTRA_SOURCE_INTERNAL_HISTORY = "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY"
}
