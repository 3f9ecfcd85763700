/*
 * Suspends the caller until PurchaseObserver reports a completed or failed purchase, turning that
 * callback into an Either result. A one-off listener is registered with the observer; whichever
 * callback fires first resumes the coroutine and then unregisters the listener.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import java.net.SocketTimeoutException

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

suspend fun awaitPurchasingBook(): Either<GetFreeBookError.NetworkError, Unit> =
    suspendCancellableCoroutine {
        // Item id and type are not checked, so the first completion or failure reported for any
        // item resumes this call.
        val listener = object : PurchaseListener {
            override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit

            // A failed purchase is reported as a connection timeout
            override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {
                it.safeResume(
                    Either.Left(
                        GetFreeBookError.NetworkError(
                            NetworkFailure.NoConnection(exception = SocketTimeoutException())
                        )
                    )
                )
                PurchaseObserver.removeListener(this)
            }

            override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
                it.safeResume(Either.Right(Unit))
                PurchaseObserver.removeListener(this)
            }
        }

        // The listener is registered only after it is fully built; until one of its callbacks
        // runs, the coroutine stays suspended.
        PurchaseObserver.addListener(listener)
    }
