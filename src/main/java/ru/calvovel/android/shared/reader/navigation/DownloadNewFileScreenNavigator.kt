/*
 * Opens the download screen for one book and theme through the app navigator, with OVERRIDE
 * single-top handling.
 */
package ru.calvovel.android.shared.reader.navigation

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

class DownloadNewFileScreenNavigator(
    private val appNavigator: AppNavigator
) {
    operator fun invoke(
        bookId: Long,
        theme: String
    ){
        appNavigator.openComposeScreen(
            ComposeScreen.DownloadNewFileScreen(bookId, theme),
            SingleTopType.OVERRIDE
        )
    }
}
