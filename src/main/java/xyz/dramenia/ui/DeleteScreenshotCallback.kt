/*
 * Removes one image from the owner's selected screenshots, then reports the updated selection and
 * the deletion to the owner's helpers.
 */
package xyz.dramenia.ui

class DeleteScreenshotCallback(
    val owner: ScreenshotField,
    val item: ImageData
) : () -> Unit {
    override fun invoke() {
        owner.selectedScreenshots.remove(item)
        owner.updateListener.onSelectionChanged(owner.selectedScreenshots)
        owner.getRotateHelper().onItemDeleted(owner)
    }
}
