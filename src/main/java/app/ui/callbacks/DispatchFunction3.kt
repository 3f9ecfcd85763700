/*
 * Adapts three-argument callbacks to either a composable screen or an author-click handler. Each
 * instance holds a target and a kind. invoke casts the target and the three arguments for that
 * kind, so callers must pass them in the order each branch reads them.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.di.callComposable
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorViewHolder
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreen

// Runs one of several captured three-argument actions, selected by kind.
class DispatchFunction3(
    val target: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        return when (kind) {
            0 ->
                (target as ComposeFeatureNavigator).run {
                    // p1 is the back-stack key, and its args are what the screen receives.
                    val backStackEntry = p1 as ComposeScreen.FreezeSubscription

                    // composer and changed are cast, so wrong types still throw, and both are
                    // passed on to run the screen.
                    val composer = p2 as Composer

                    val changed = p3 as Int

                    // The screen gets this navigator so it can move on from inside the screen.
                    callComposable(composer, changed) { FreezeSubscriptionScreen(
                        args = backStackEntry.args,
                        composeFeatureNavigator = this,
                    ) }
                }
            else ->
                (target as BookCardAuthorViewHolder).run {
                    // Every kind other than 0 uses this branch, and its arguments must be two
                    // strings followed by an Int.
                    val authorId = p1 as String

                    val authorUrl = p2 as String

                    val defaultAuthorRes = p3 as Int

                    // The three values go into OpenAuthor in the same order they arrived, and the
                    // holder's shared click listener handles them.
                    genericBookItemClickListener.onClick(
                        ActionType.OpenAuthor(
                            authorId,
                            authorUrl,
                            defaultAuthorRes,
                        ),
                    )
                    Unit
                }
        }
    }
}
