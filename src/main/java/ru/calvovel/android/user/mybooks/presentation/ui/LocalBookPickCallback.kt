/*
 * Decides what happens to a file picked through an activity result, using the MIME type the
 * content resolver reports for the returned Uri. PDFs open through the router, listed archive
 * types go to the view model for upload, and every other type opens the cloud info screen.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/**
 * Handles a picked local file: PDFs are opened directly, book archives are uploaded,
 * anything else leads to the cloud info screen.
 */
internal class LocalBookPickCallback(
    private val fragment: SectionFragment
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        // A null Uri, such as when the picker returns nothing, does nothing.
        result?.let { uri ->
            val contentResolver = fragment.requireContext().contentResolver
            // A null type matches neither check and falls through to the cloud info screen.
            val mimeType = contentResolver.getType(uri)
            // Generic zip and octet-stream types are listed too, so any file reported as plain
            // binary is sent for upload.
            val fb2ContentTypes = listOf(
                "application/x-fictionbook",
                "application/x-fb3",
                "application/x-zip-compressed",
                "application/zip",
                "application/octet-stream"
            )

            if(mimeType == "application/pdf") {
                fragment.router.openPdfUserLocalBook(uri, uri.toString())
            } else if(mimeType in fb2ContentTypes) {
                fragment.viewModel.callUploadFile(uri)
            } else {
                fragment.router.openCloudInfoScreen()
            }
        }
    }
}
