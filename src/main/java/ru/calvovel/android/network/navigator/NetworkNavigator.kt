/*
 * Declares one callback that takes an HTML string; implementors decide how to show it.
 */
package ru.calvovel.android.network.navigator

interface NetworkNavigator {
    fun openCaptchaTestActivity(html: String)
}
