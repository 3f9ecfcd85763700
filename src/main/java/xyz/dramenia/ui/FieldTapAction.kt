/*
 * On tap, passes the field image URL to the factory unless its source is Default.
 */
package xyz.dramenia.ui

internal class FieldTapAction(
    private val field: FeedbackFieldImage,
    private val callback: ScreenStateFactory
) : () -> Unit {
    override fun invoke() {
        if (field.type != ImageSource.Default) {
            callback.create(field.url)
        }
    }
}
