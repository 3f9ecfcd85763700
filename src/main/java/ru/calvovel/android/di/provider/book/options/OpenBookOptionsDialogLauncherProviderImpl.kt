/*
 * Gives the tiles module its book-options dialog launcher, which is a BookOptionsLauncher built on
 * the given NavigatorProvider.
 */
package ru.calvovel.android.di.provider.book.options

import bookoptions.BookOptionsLauncher
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider

fun OpenBookOptionsDialogLauncherProvider(
    navigatorProvider: NavigatorProvider
): OpenBookOptionsDialogLauncherProvider {
    return BookOptionsLauncher(navigatorProvider)
}
