/*
 * Pushes a new CreateBookListFragment onto the navigator. If provide() returns null, the push is
 * skipped and launch does nothing.
 */
package ru.calvovel.android.user.mybooks.launcher

import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment

class CreateBookListLauncherImpl(
    private val navigationProvider: NavigatorProvider
) : CreateBookListLauncher {

    override fun launch() {
        navigationProvider.provide()?.pushFragment(
            CreateBookListFragment()
        )
    }
}
