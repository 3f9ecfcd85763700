package xyz.dramenia.ui

/** Action that does nothing. */
internal object NoOpAction : () -> Unit {
    /**
     * Intentionally empty so callers can pass it wherever a non-null action is required.
     */
    override fun invoke() {

    }
}
