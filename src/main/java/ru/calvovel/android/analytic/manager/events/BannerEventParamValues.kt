/*
 * Holds the fallback value a banner event uses for its block type.
 */
package ru.calvovel.android.analytic.manager.events

internal object BannerEventParamValues {

    const val DEFAULT_BLOCK_TYPE = "banners"
}
