/*
 * Function object that cancels the given ScreenshotTakeDialog when invoked.
 */
package xyz.dramenia.ui

internal class CancelCallback(private val job: ScreenshotTakeDialog) : () -> Unit {
    override fun invoke() {
        job.cancel()
    }
}
