/*
 * Shows an upload-failure snackbar on the main activity each time the flow emits true; false
 * values are ignored.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.R

class UploadFailureCollector(private val activity: MainActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.showSnackbarMessage(R.string.user_books_upload_failure)
        }
    }
}
