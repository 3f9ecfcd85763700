/*
 * Builds one deeplink string from the READ scheme value, the CONTENT authority value and a fixed
 * path.
 */
package ru.calvovel.android.core.navigator

import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain

object DeeplinkConsts {
    val myBooksDeeplink = "${DeeplinkSchemeDomain.READ.value}://${DeeplinkAuthorityDomain.CONTENT.value}/r/mb"
}
