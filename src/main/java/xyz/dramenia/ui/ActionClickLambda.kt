/*
 * Runs as a click callback that passes the action's url to the handler, unless its type is
 * ImageSource.Default.
 */
package xyz.dramenia.ui

class ActionClickLambda(
  private val action: FeedbackFieldImage,
  private val handler: ScreenStateFactory
) : () -> Unit {
  override fun invoke() {
    if (this.action.type != ImageSource.Default) {
      handler.onClick(this.action.url)
    }
  }
}
