/*
 * Callback that takes a Unit signal and resumes the waiting coroutine with null, so this path
 * yields no collection.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CancellableContinuation
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.BookCollection

class LitresSubscriptionServiceImplRequestBelverexBookCollectionClosure2x2(
    val cont: CancellableContinuation<BookCollection?>
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        cont.safeResume(null)
    }
}
