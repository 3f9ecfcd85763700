/*
 * Shows a long toast with the something_wrong string from the auth module's resources, using the
 * given activity as context; nothing else is done to the activity.
 */
package ru.calvovel.android.reader.ui.presenters

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

internal class ReaderPresenterCloseActivityForNullPointerInReaderClosure(
    private val currentActivity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            currentActivity,
            ru.calvovel.android.auth.R.string.something_wrong,
            Toast.LENGTH_LONG
        )
            .show()
    }
}
