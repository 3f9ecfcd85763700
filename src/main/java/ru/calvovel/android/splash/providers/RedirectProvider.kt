/*
 * Declares a redirect holder that is set from a Bundle with its SourceInternal or from a
 * RedirectObject, checked with hasRedirect and dropped with clearRedirect. Its link helpers can
 * return null.
 */
package ru.calvovel.android.splash.providers

import android.os.Bundle

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.helper.redirect.RedirectObject

interface RedirectProvider {
    fun setRedirectObject(bundle: Bundle, source: SourceInternal)
    fun setRedirectObject(redirectObject: RedirectObject)
    fun getDeepLinkBundle(deeplink: String): Bundle?
    fun hasRedirect(): Boolean
    fun clearRedirect()
    fun isAppsFlayerLink(link: String): Boolean
    fun tryGetDeeplinkFromAppslfayer(link: String): String?

}
