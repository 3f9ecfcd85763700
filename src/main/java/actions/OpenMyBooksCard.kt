/*
 * Opens the book card for bookId from a receiver that must be an app navigator, tagging the source
 * as MyBooks and passing null for the three trailing arguments.
 */
package actions

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator

class OpenMyBooksCard(val bookId: Long) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val appNavigator = receiver as AppNavigator
        appNavigator.openBookCardFragment(
            bookId,
            false,
            SourceInternal.MyBooks,
            null,
            null,
            null
        )
        return Unit
    }
}
