/*
 * Sorts a file picked by the user by its MIME type. A PDF opens in the reader, the listed book and
 * archive types go to the view model for upload, and any other type opens the cloud info screen.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class FileChooserResultCallback (
    private val fragment: SectionFragment
) : ActivityResultCallback<Uri?>
{
    override fun onActivityResult(uri: Uri?) {
        uri ?: return

        // getType returns null for an unknown type, and null matches no branch but the last.
        val mimeType = fragment.requireContext().contentResolver.getType(uri)
        val acceptedFormats =
            listOf("application/x-fictionbook", "application/x-fb3", "application/x-zip-compressed", "application/zip", "application/octet-stream")

        if (mimeType == "application/pdf") {
            fragment.router.openPdfUserLocalBook(uri, uri.toString())
        } else if (acceptedFormats.contains(mimeType)) {
            fragment.viewModel.callUploadFile(uri)
        } else {
            fragment.router.openCloudInfoScreen()
        }
    }

}
