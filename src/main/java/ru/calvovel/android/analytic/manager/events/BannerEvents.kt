/*
 * Lists the banner event names, which are the keys of the bannerEvents settings map.
 */
package ru.calvovel.android.analytic.manager.events

object BannerEvents {
    const val BANNER_VIEWED = "adv_banner_view"
    const val BANNER_CLICKED = "adv_banner_click"
    const val BANNER_SUBSCRIPTION_SUCCESS = "adv_banner_subscription_success"
    const val BANNER_BUY = "adv_banner_buy"
    const val BANNER_BELVEREX_SUCCESS = "adv_banner_belverex_success"
}
