/*
 * Passes a deeplink URI unchanged to the shared BaseNavigator for opening inside the app.
 */
package ru.calvovel.android.customdebug.urlencoder

import android.net.Uri

import ru.calvovel.android.core.navigator.BaseNavigator

internal class UrlEncoderNavigator(private val baseNavigator: BaseNavigator) {
    fun openInternalDeeplink(uri: Uri) {
        baseNavigator.openInternalDeeplink(uri)
    }
}
