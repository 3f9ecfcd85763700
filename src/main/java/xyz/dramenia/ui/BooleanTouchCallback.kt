package xyz.dramenia.ui

/**
 * The next step of intercepting a touch; answers whether the touch was consumed.
 */
fun interface BooleanTouchCallback {
    operator fun invoke(): Boolean
}
