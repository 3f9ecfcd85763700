/*
 * Captures the dialog's screenshot bitmap and passes it as ImageData to the dialog callback.
 */
package xyz.dramenia.ui

public class BitmapCaptureAction(
  public val screenshotTakeDialog: ScreenshotTakeDialog,
) : Function0<Unit> {
  override fun invoke() {
    val bitmap = screenshotTakeDialog.screenshotBuilder.capture()

    screenshotTakeDialog.callback(
      ImageData.fromTake(bitmap),
    )
  }
}
