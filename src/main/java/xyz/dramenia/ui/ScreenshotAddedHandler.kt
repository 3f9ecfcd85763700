/*
 * Appends a new screenshot to the owner's selection, passes the updated list to its listener, then
 * runs its rotate helper.
 */
package xyz.dramenia.ui

class ScreenshotAddedHandler(
    val owner: ScreenshotField
)  : (ImageData)->Unit {

    override fun invoke(screenshot: ImageData) {
        val index = ScreenshotField.DEFAULT_INDEX
        owner.getSelectedScreenshots().add(screenshot)
        owner.selectionListener.onSelectionChanged(owner.getSelectedScreenshots())
        owner.rotateHelper().rotate(owner)
    }
}
