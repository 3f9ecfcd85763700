/*
 * Calls the navigator's add-book-to-book-list launcher with the captured book id and analytics
 * source; neither the navigation host nor the context is used.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation

class SourceLaunchAction(
    private val navigator: AppNavigatorImpl,
    private val bookId: Long,
    private val source: SourceInternal
) : (BaseNavigation, Context) -> Unit {

    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigator.addBookToBookListLauncher.launch(bookId, source)
    }
}
