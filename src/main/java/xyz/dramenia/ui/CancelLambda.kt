package xyz.dramenia.ui

/**
 * Wraps a cancellation as a plain function so it can be passed as a callback.
 */
class CancelLambda(val cancellable: Cancellable) : Function0<Unit> {
    override fun invoke() {
        cancellable.cancel()
    }
}
