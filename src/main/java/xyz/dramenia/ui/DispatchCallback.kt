package xyz.dramenia.ui

/**
 * The next step of dispatching a touch; answers whether the touch was consumed.
 */
fun interface DispatchCallback {
    operator fun invoke(): Boolean
}
