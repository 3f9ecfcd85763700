/*
 * Shows the parsing loading dialog fragment only when loading lasts past a delay, and dismisses it
 * when loading ends. The effect restarts on each isLoading change, so a load that finishes early
 * cancels the pending delay and no dialog appears.
 */
package ru.calvovel.android.reader.readernew.ui.components

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import ru.calvovel.android.reader.ui.ReaderParsingLoadingDialog

/**
 * 20000 ms, that is 20 seconds of loading before the dialog shows.
 */
private const val LOADING_DELAY_MS = 20000L

@SuppressLint("ContextCastToActivity")
@Composable
fun ParsingLoadingDialog(
    isLoading: Boolean,
    bookId: Long,
) {
    val context = LocalContext.current
    // Without a fragment activity there is no fragment manager, so the function returns before
    // starting the effect.
    val activity = context as? FragmentActivity ?: return
    val fragmentManager = activity.supportFragmentManager

    LaunchedEffect(isLoading) {
        if (isLoading) {
            delay(LOADING_DELAY_MS)
            // The tag check keeps a second dialog from being added.
            if (fragmentManager.findFragmentByTag(ReaderParsingLoadingDialog.TAG) == null) {
                ReaderParsingLoadingDialog.newInstance(bookId, 0)
                    .show(fragmentManager, ReaderParsingLoadingDialog.TAG)
            }
        } else {
            val existingDialog = fragmentManager.findFragmentByTag(ReaderParsingLoadingDialog.TAG)
            (existingDialog as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
