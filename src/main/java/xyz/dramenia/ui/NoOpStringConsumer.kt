package xyz.dramenia.ui

// Accepts a string and ignores it
object NoOpStringConsumer : Function1<String, Unit> {
    /**
     * Used where a string callback is required but the value has no use.
     */
    override fun invoke(it: String) {
    }
}
