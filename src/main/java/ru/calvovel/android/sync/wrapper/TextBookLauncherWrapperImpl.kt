/*
 * Builds a book attribution link and opens text books through the e-book launcher. One listen flag
 * from the app configuration picks both the link prefix and the deeplink path, and the two are
 * then joined into one string.
 */
package ru.calvovel.android.sync.wrapper

import java.util.Locale
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.utils.getBookListenDeeplink
import ru.calvovel.android.utils.getBookReadDeeplink

class TextBookLauncherWrapperImpl(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val eBookLauncher: EBookLauncher
) : TextBookLauncherWrapper {

    override fun getAppsflyerDeeplink(artId: Long): String {
        // The flag is read on every call, so a configuration change applies to the next link
        // built.
        val isListen: Boolean = appConfigurationProvider.getAppConfiguration().isListen
        val prefix = if (isListen) {
            "https://app.onelink.example/LISTEN_LINK_ID?af_dp="
        } else {
            "https://app.onelink.example/READ_LINK_ID?af_dp="
        }
        val deeplink = if (isListen) {
            getBookReadDeeplink(artId)
        } else {
            getBookListenDeeplink(artId)
        }
        // Locale.US keeps the result independent of the device locale; the two parts are joined as
        // they are, with no separator or encoding.
        return String.format(Locale.US, "%s%s", prefix, deeplink)
    }

    override fun openTextBook(bookId: Long, sourceInternal: SourceInternal) {
        // Only MyBooks and Player get a source label; any other source passes null.
        eBookLauncher.openBookAsync(
            bookId, when (sourceInternal) {
                is SourceInternal.MyBooks -> "source_list"
                is SourceInternal.Player -> "source_synchrobook_player"
                else -> null
            }
        )
    }
}
