/*
 * Forwards each accepted message to the listener and drops it while the listener is null. The
 * listener is a var, so it can be swapped later.
 */
package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbOnLogListener

internal class FeedbackLogListener(
    var listener: UxFbOnLogListener?,
) : TextSink {
    override fun accept(message: String) {
        listener?.uxFbOnLog(message)
    }
}
