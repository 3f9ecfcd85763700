/*
 * Callback that passes the received collection, null included, straight to the waiting coroutine;
 * the 2x2 sibling resumes the same kind of continuation with null instead.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.BookCollection

class LitresSubscriptionServiceImplRequestBelverexBookCollectionClosure2x1(
    val cont: CancellableContinuation<BookCollection?>
) : (BookCollection?) -> Unit {

    override fun invoke(collection: BookCollection?) {
        cont.safeResume(collection)
    }
}
