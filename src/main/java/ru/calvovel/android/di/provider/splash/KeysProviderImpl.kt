/*
 * Provides the fixed intent action, extra and redirect key names that the splash flow reads. Some
 * values are literals and others are taken from the deeplink enums.
 */
package ru.calvovel.android.di.provider.splash

import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkExtraKey
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.splash.providers.KeysProvider

class KeysProviderImpl : KeysProvider {
    /**
     * A fixed value of 20.
     */
    override val dialogLowPriority: Int = 20
    override val startBookInstantlyAction: String
        get() = "ru.calvovel.android.ShortcutHelper.ACTION_START_READ_BOOK"
    override val startBookInstantlyKey: String
        get() = "ru.calvovel.android.ShortcutHelper.EXTRA_BOOK_ID"

    /**
     * Built once when the object is created. The ticket, pack code, segment and screen values come
     * from the deeplink enums, so renaming those enums changes them here, while redirect, from and
     * openPush are plain literals.
     */
    override val redirect: KeysProvider.RedirectKeys = KeysProvider.RedirectKeys(
        extrasTrackingTicket = DeeplinkExtraKey.TRACKING_TICKET.key,
        redirect = "redirect_message",
        from = "ru.calvovel.android.FROM",
        openPush = "open_push",
        extrasPackCode = DeeplinkExtraKey.PACK_CODE.key,
        extrasTicket = DeeplinkExtraKey.TICKET.key,
        segmentScreen = DeeplinkActionTypeDomain.SCREEN.value,
        screenMyBooks = DeeplinkScreenDomain.MY_BOOKS.value
    )
}
