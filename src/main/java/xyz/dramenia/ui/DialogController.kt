/*
 * Hosts a PanelController in an AppCompat dialog bound to the activity from
 * FeedbackActivityHelper. Callback registration, progress, state, config, Compose content and view
 * creation are all forwarded to that controller. cancel, hide and show do not act at once. Each
 * installs a callback on the controller, so the dialog only reacts when the controller fires it.
 */
package xyz.dramenia.ui

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import javax.inject.Inject
import ru.ixrenia.sdk.R

class DialogController @Inject constructor(
    feedbackActivityHelper: FeedbackActivityHelper,
    val coreDialog: PanelController
) : AppCompatDialog(feedbackActivityHelper.requireActivity(), R.style.FeedbackPopupDialogStyle),
    Overlay, PanelController
{
    override fun cancel() {
        // The dialog is cancelled only when the controller invokes its close callback.
        coreDialog.setOnClose { super.cancel() }
    }

    override fun hide() {
        coreDialog.setOnHide { hideView() }
    }

    override fun show() {
        // On false, the controller's Compose content is wrapped into a view and installed before
        // super.show, so the dialog has content when it first appears.
        coreDialog.setOnVisibilityChanged {
            when (it) {
                true -> showView()
                false -> {
                    setContentView(createView { Content() })
                    coreDialog.setOnShow{ shown }
                    super.show()
                }
            }
        }
    }

    override fun setOnShow(callback: () -> Unit) {
        coreDialog.setOnShow(callback)
    }

    override fun setProgress(progress: Int) {
        coreDialog.setProgress(progress)
    }

    override fun setOnClose(callback: () -> Unit) {
        coreDialog.setOnClose(callback)
    }

    override fun setOnVisibilityChanged(callback: (Boolean) -> Unit) {
        coreDialog.setOnVisibilityChanged(callback)
    }

    override fun setOnHide(callback: () -> Unit) {
        coreDialog.setOnHide(callback)
    }

    override fun getState(): ImageStateHolder = coreDialog.getState()

    override fun getConfig(): SdkConfig = coreDialog.getConfig()

    @Composable
    override fun Content() = coreDialog.Content()

    override fun createView(content: @Composable() () -> Unit): View = coreDialog.createView(content)
}
