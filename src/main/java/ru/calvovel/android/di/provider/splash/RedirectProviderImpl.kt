/*
 * Gives the splash flow access to redirect state by delegating every state call to RedirectHelper.
 * Link checks are delegated to DeepLinkUtils. Extracting a deeplink from a tracking link is done
 * locally by reading two query parameters.
 */
package ru.calvovel.android.di.provider.splash

import android.net.Uri
import android.os.Bundle
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.helper.redirect.RedirectObject
import ru.calvovel.android.splash.providers.RedirectProvider
import ru.calvovel.android.utils.redirect.DeepLinkUtils
import ru.calvovel.android.utils.redirect.RedirectHelper

class RedirectProviderImpl(
    private val redirectHelper: RedirectHelper
) : RedirectProvider {
    /**
     * The same helper instance holds the redirect state, so a set followed by clearRedirect makes
     * this return whatever the helper reports afterwards.
     */
    override fun hasRedirect(): Boolean = redirectHelper.hasRedirect()
    override fun getDeepLinkBundle(deeplink: String): Bundle? = redirectHelper.getDeepLinkBundle(deeplink)
    override fun clearRedirect() {
        redirectHelper.clearRedirect()
    }
    override fun setRedirectObject(redirectObject: RedirectObject) {
        redirectHelper.setRedirectObject(redirectObject)
    }
    /**
     * This overload takes a bundle plus its source instead of a ready RedirectObject, and the
     * helper handles both.
     */
    override fun setRedirectObject(bundle: Bundle, source: SourceInternal) {
        redirectHelper.setRedirectObject(bundle, source)
    }

    override fun isAppsFlayerLink(link: String): Boolean = DeepLinkUtils.isAppsFlayerLink(link)

    /**
     * af_dp takes priority over deep_link_value. For the query "af_dp=a&deep_link_value=b" the
     * result is "a". With only "deep_link_value=b" the result is "b", and with neither it is null.
     * getQueryParameter returns decoded values and throws on non-hierarchical URIs, which the
     * catch turns into null.
     */
    override fun tryGetDeeplinkFromAppslfayer(link: String): String? = try {
        Uri.parse(link).run {
            getQueryParameter("af_dp") ?: getQueryParameter("deep_link_value")
        }
    } catch (e: Throwable) {
        null
    }
}
