/*
 * Factory function named like the interface. It returns a NavigatorBookListLauncher built on the
 * given navigator provider.
 */
package ru.calvovel.android.user.mybooks.launcher

import mybooks.booklist.launch.NavigatorBookListLauncher
import ru.calvovel.android.providers.NavigatorProvider

fun AddBookToBookListLauncher(
    navigatorProvider: NavigatorProvider
): AddBookToBookListLauncher = NavigatorBookListLauncher(navigatorProvider)
