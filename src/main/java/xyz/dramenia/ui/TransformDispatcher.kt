/*
 * Adapts a FeedbackDialog to Dismissable by passing dismissal on to its transform manager.
 */
package xyz.dramenia.ui

internal class TransformDispatcher(private val model: FeedbackDialog) : Dismissable {

    override fun onDismiss() {
        model.transformManager.dismiss()
    }
}
