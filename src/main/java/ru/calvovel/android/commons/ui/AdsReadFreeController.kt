/*
 * Lets a screen be told to show or hide ads.
 */
package ru.calvovel.android.commons.ui

interface AdsReadFreeController {
    fun setAdsVisibility(isVisible: Boolean)
}
