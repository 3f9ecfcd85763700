/*
 * Shows a translucent dialog for taking a screenshot, hiding the main feedback overlay while it is
 * open and showing it again on cancel. Touch events go to the injected handler together with the
 * visibility flag, so the handler decides whether they reach the dialog. The Compose content
 * receives the feedback theme as its config, four callbacks built around this dialog and the
 * shared visibility flag. The dialog shows itself during construction, so creating an instance is
 * enough to open it.
 */
package xyz.dramenia.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import ru.ixrenia.sdk.R

/**
 * Created through assisted injection, with only the screenshot-added handler supplied per
 * instance.
 */
internal class ScreenshotTakeDialog @AssistedInject constructor(
    feedbackActivityHelper: FeedbackActivityHelper,
    private val feedbackTheme: FeedbackTheme,
    private val feedbackDialog: Overlay,
    private val screenshotBuilder: ImageSource2,
    private val touchEventDispatcher: TouchHandler,
    @Assisted private val callback: ScreenshotAddedHandler,
) : AppCompatDialog(
    feedbackActivityHelper.context,
    R.style.FeedbackTranslucentNoTitleBarDialogStyle,
),
    TouchHandler by touchEventDispatcher {

    /**
     * Starts false and is shared by the content and the touch handler; onCancel sets it back to
     * false.
     */
    private val isVisible = MutableStateFlow(false)

    /**
     * The overlay is hidden before show(), so the two are not on screen at the same time.
     */
    init {
        feedbackDialog.hide()
        show()
        setOnCancelListener(::onCancel)
    }

    override fun attachWindow(window: Window?) = touchEventDispatcher.attachWindow(window)

    /**
     * The handler decides whether to pass the event on, and the lambda lets it fall back to normal
     * dialog dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return touchEventDispatcher.onInterceptTouch(isVisible.value, ev) {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(context).apply {
            attachOwners(this@ScreenshotTakeDialog)
            setContent {
                CompositionLocalProvider(
                    LocalFeedbackConfig provides feedbackTheme,
                ) {
                    OnComposeContent()
                }
            }
        })
        // Called after setContentView, so the window already holds the Compose view.
        touchEventDispatcher.attachWindow(window)
    }


    @Composable
    private fun OnComposeContent() {
        ScreenshotTakeContent(
            remember {
                ScreenshotTakeCallbacks(
                    BitmapCaptureAction(this),
                    CancelCallback(this),
                    LayoutPositionCallback(this),
                    CancelLambda(this)
                )
            },
            isVisible,
        )
    }

    override fun attachLayout(layout: FrameLayout?) =
        touchEventDispatcher.attachLayout(layout)

    override fun updateOffset(value: Pair<Offset, IntSize>?) =
        touchEventDispatcher.updateOffset(value)

    private fun onCancel(di: DialogInterface) {
        isVisible.value = false
        feedbackDialog.show()
    }
}
