package ru.calvovel.android.banner

/**
 * Shared values for banner event parameters.
 */
object BannerEventParamValues {
    /** Возможное значение параметра [BannerEventParams.BLOCK_TYPE] в событиях, связанных с баннерами. */
    internal const val DEFAULT_BLOCK_TYPE = "banners"
}
