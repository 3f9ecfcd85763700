/*
 * One class serves two call shapes, so the untyped arguments and payload must match kind: for 0, a
 * BaseNavigation, a Context and a String payload; otherwise a CoroutineContext, a Throwable and a
 * Logger payload.
 */
package ru.calvovel.android

import android.content.Context
import kotlin.coroutines.CoroutineContext
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListFragment

// Kind 0 opens the author's other books; any other kind logs a coroutine failure.
class SwitchingNavigationAction(
    private val payload: Any,
    private val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // If an argument does not fit the kind, the cast throws ClassCastException here,
                // before any fragment is pushed.
                val parent = p1 as BaseNavigation
                val currentContext = p2 as Context
                // The payload string becomes the author books list arguments, and the title is the
                // other-books string from the given context.
                parent.pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        AuthorBooksListFragment::class.java,
                        AuthorBooksListFragment.getArguments(payload as String),
                        R.drawable.ic_ab_back,
                        currentContext.getString(R.string.book_card_other_books)
                    )
                )
            }

            else -> {
                val context = p1 as CoroutineContext
                val exception = p2 as Throwable
                (payload as Logger).e(exception)
            }
        }
        // Both branches end with Unit, which satisfies the declared Any return type.
        return Unit
    }
}
