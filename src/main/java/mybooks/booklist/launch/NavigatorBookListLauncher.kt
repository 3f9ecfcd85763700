/*
 * Opens the add-to-book-list screen by pushing a fragment built from the book id and analytics
 * source onto the navigator the provider returns.
 */
package mybooks.booklist.launch

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment

class NavigatorBookListLauncher(
    private val navigatorProvider: NavigatorProvider,
) : AddBookToBookListLauncher {
    override fun launch(bookId: Long, source: SourceInternal) {
        // When the provider returns null, the ?. call skips the push, so nothing opens and no
        // error is raised.
        navigatorProvider.provide()?.pushFragment(
            AddBookToBookListFragment.newInstance(
                bookId,
                source
            )
        )
    }
}
