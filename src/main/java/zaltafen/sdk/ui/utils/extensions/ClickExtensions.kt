/*
 * Chooses one link from a Click in priority order: sso web link, valid deeplink, valid browser
 * URL, then native URL. A null Click or a null or blank result gives "Empty Click".
 */
package zaltafen.sdk.ui.utils.extensions

import android.webkit.URLUtil
import common.UrlValidator
import zaltafen.sdk.ui.models.root.Click

fun Click?.tryGetLink(): String =
    when {
        this == null -> "Empty Click"
        sso != null -> sso.webLink
        deeplinkUrl != null && UrlValidator.isValid(deeplinkUrl) -> deeplinkUrl
        browserUrl != null && browserUrl.isNotBlank() && URLUtil.isValidUrl(browserUrl) && UrlValidator.isValid(
            browserUrl
        ) -> browserUrl
        nativeUrl != null -> nativeUrl
        else -> null
    }.takeUnless { it.isNullOrBlank() } ?: "Empty Click"
