package ru.calvovel.android.customdebug.di.deeplink

import android.net.Uri
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkAuthorityDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkPathSegmentDomain
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkType

class OtsDeeplinkGeneratorImpl(private val accountManager: AccountManager) : OtsDeeplinkGenerator {

    /**
     * Returns null when no user is signed in, which makes every deeplink built from it null as
     * well.
     */
    private fun buildAuthUri(
        scheme: String,
        path: String
    ): Uri.Builder? {
        return Uri
            .Builder()
            .scheme(scheme)
            .authority(DeeplinkAuthorityDomain.AUTH.value)
            .appendPath(path)
            .appendPath(accountManager.user?.userId?.toString() ?: return null)
    }

    override fun generateDeeplink(
        scheme: String,
        oneTimeSid: String,
        deeplinkType: DeeplinkType,
        artId: String
    ): String {
        // A null result from buildAuthUri becomes the text "null" after toString.
        return when (deeplinkType) {
            DeeplinkType.AUTH_TO_MAIN ->
                buildAuthUri(
                    scheme = scheme,
                    path = oneTimeSid
                )?.build()

            DeeplinkType.AUTH_TO_MY_BOOKS ->
                buildAuthUri(
                    scheme = scheme,
                    path = oneTimeSid
                )
                    ?.appendPath(DeeplinkActionTypeDomain.SCREEN.value)
                    ?.appendPath(DeeplinkScreenDomain.MY_BOOKS.value)
                    ?.build()

            // Ends with the path segments BOOK and artId after the one-time SID and user id.
            DeeplinkType.AUTH_TO_BOOK_INFO ->
                buildAuthUri(
                    scheme = scheme,
                    path = oneTimeSid
                )
                    ?.appendPath(DeeplinkActionTypeDomain.BOOK.value)
                    ?.appendPath(artId)

            // The same path as the book-info link, followed by an OPEN segment.
            DeeplinkType.AUTH_TO_BOOK_OPEN ->
                buildAuthUri(
                    scheme = scheme,
                    path = oneTimeSid
                )
                    ?.appendPath(DeeplinkActionTypeDomain.BOOK.value)
                    ?.appendPath(artId)
                    ?.appendPath(DeeplinkPathSegmentDomain.OPEN.value)

            else -> "unhandled type"
        }.toString()
    }
}
