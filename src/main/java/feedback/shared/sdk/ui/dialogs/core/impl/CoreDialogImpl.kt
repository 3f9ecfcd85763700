/*
 * Implements the CoreDialog contract around a lazily provided AppCompatDialog. show sets up the
 * window and cancel handling, then runs the caller's callback. dismissDialog, acceptDismiss and
 * checkDialogState share the dismissPending flag to report an accepted dismissal. A lifecycle
 * observer registered in show saves every registered state from dialogRotateHelper when the
 * activity is destroyed but not finishing. Cancelling clears those savers and states before the
 * close listener is told. Content views are ComposeViews built on the activity helper's context.
 */
package feedback.shared.sdk.ui.dialogs.core.impl

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.Lazy
import feedback.shared.sdk.api.network.entities.CampaignInfo
import javax.inject.Inject
import xyz.dramenia.ui.CopyrightHelper
import xyz.dramenia.ui.CoreDialog
import xyz.dramenia.ui.DialogBackgroundBuilder
import xyz.dramenia.ui.DialogCallbacks
import xyz.dramenia.ui.DialogCloseListener
import xyz.dramenia.ui.DialogComposables
import xyz.dramenia.ui.DialogRotateHelper
import xyz.dramenia.ui.DialogWindowHelper
import xyz.dramenia.ui.FeedbackActivityHelper
import xyz.dramenia.ui.FeedbackColors
import xyz.dramenia.ui.FeedbackSettings
import xyz.dramenia.ui.PagesComponent
import xyz.dramenia.ui.TransformManager
import xyz.dramenia.ui.WindowHelper

internal class CoreDialogImpl @Inject constructor(
    private val feedbackActivityHelper: FeedbackActivityHelper,
    private val currentCampaignInfo: CampaignInfo,
    private val feedbackTheme: FeedbackColors,
    private val copyrightHelper: CopyrightHelper,
    private val transformManager: TransformManager,
    private val dialogCloseListener: DialogCloseListener,
    override val dialogBackgroundBuilder: DialogBackgroundBuilder,
    override val feedbackSettings: FeedbackSettings,
    private val parentDialog: Lazy<AppCompatDialog>,
    private val pagesComponent: PagesComponent,
    private val dialogRotateHelper: DialogRotateHelper,
) : CoreDialog {

    /**
     * Set by acceptDismiss and read and reset by checkDialogState, so one accepted dismissal is
     * reported exactly once.
     */
    private var dismissPending: Boolean = false

    init {
        WindowHelper.initialize(Int)
    }

    /**
     * Compose snapshot state holding the last value passed to setState.
     */
    private val intState = mutableIntStateOf(0)
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // The observer detaches from the destroyed lifecycle; a later show call registers it
            // again on the current activity's lifecycle.
            owner.lifecycle.removeObserver(this)
            val activity = feedbackActivityHelper.getComponentActivity()
            if(activity != null && !activity.isFinishing) {
                // The activity is being recreated: store each registered state for restoring later
                val helper = dialogRotateHelper
                for ((key, saver) in helper.stateSavers) {
                    try {
                        // Each saver is invoked with Unit and its result is stored under the same
                        // key. A saver that throws is skipped, and the keys already saved stay as
                        // they are.
                        helper.savedStates[key] = saver.invoke(Unit)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun setState(value: Int) {
        intState.intValue = value
    }

    override fun createContentView(content: ComposableLambda): View = ComposeView(feedbackActivityHelper.getContext()).apply {
        setContent {
            content.invoke(currentComposer, 0)
        }
    }

    override fun show(callback: () -> Unit) {
        // A null dialog from the provider ends show before the observer is registered or the
        // callback runs.
        val dialog = parentDialog.get() ?: return

        feedbackActivityHelper.getComponentActivity()?.lifecycle?.addObserver(lifecycleObserver)

        DialogWindowHelper.setup(dialog)

        dialog.window?.apply {
            setWindowAnimations(-1)
            WindowHelper.setStatusBarColor(this, feedbackTheme.windowColor)
            WindowHelper.setNavigationBarColor(this, feedbackTheme.windowColor)
        }
        // Outside touches are ignored, so only a real cancel, such as back, reaches
        // onDialogCancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            onDialogCancel()
        }
        // The callback runs only after the window and the cancel listener are configured.
        callback()
    }

    private fun onDialogCancel() {
        // Both maps are emptied so that a cancelled dialog leaves no state to restore after a
        // later recreation.
        dialogRotateHelper.stateSavers.clear()
        dialogRotateHelper.savedStates.clear()
        dialogCloseListener.onClose()
    }

    @Composable
    override fun OnComposeContent() {
        DialogComposables.DialogContent()
    }

    override fun dismissDialog(callback: () -> Unit) {
        parentDialog.get()?.let { dialog ->
            try {
                val activity = feedbackActivityHelper.getActivity()
                // There are three cases: a finishing activity detaches the observer, runs the
                // callback and notifies close; a destroyed one only dismisses the dialog; any
                // other state just runs the callback.
                if (activity?.isFinishing == true) {
                    feedbackActivityHelper.getComponentActivity()?.lifecycle?.removeObserver(lifecycleObserver)
                    callback()
                    dialogCloseListener.onClose()
                } else if (feedbackActivityHelper.getActivity()?.isDestroyed == true) {
                    dialog.dismiss()
                } else {
                    callback()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun acceptDismiss(callback: () -> Unit) {
        callback()
        dismissPending = true
    }

    override fun checkDialogState(callback: (Boolean) -> Unit) {
        parentDialog.get()?.let { dialog ->
            try {
                // A dialog that is still showing with no pending dismissal yields no call. After
                // acceptDismiss the result is callback(true), then a reset. A hidden dialog with
                // nothing pending yields callback(false).
                if (!dialog.isShowing || dismissPending) {
                    callback(dismissPending)
                    dismissPending = false
                }
            } catch (e: Exception) {
            }
        }
    }

    private val dialogCallbacks = DialogCallbacks(
        dismissDialog = { parentDialog.get().cancel() },
        openLink = { url ->
            try {
                feedbackActivityHelper.getActivity()?.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } catch (e: Exception) {
            }
        }
    )
}
