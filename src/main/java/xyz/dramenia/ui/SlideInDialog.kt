/*
 * Bottom sheet dialog showing Compose content, with panel control delegated to coreDialog and
 * touch handling to touchEventDispatcher. show, hide and cancel only register callbacks on
 * coreDialog, which decides when they run. onCreate wires owners, the show listener and the touch
 * dispatcher's layout and window.
 */
package xyz.dramenia.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.ixrenia.sdk.R

class SlideInDialog @Inject constructor(
    feedbackActivityHelper: FeedbackActivityHelper,
    private val coreDialog: PanelController,
    private val touchEventDispatcher: TouchHandler,
) : BottomSheetDialog(feedbackActivityHelper.b(), R.style.FeedbackBottomSheetDialogStyle), PanelController by coreDialog, Overlay, TouchHandler by touchEventDispatcher {

    private val bottomSheetLayout: FrameLayout? by lazy {
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
    }

    override fun show() {
        // When not visible, set the Compose view, route coreDialog's dismiss to this dialog, then
        // show; when visible, just expand fully.
        coreDialog.setOnVisibilityChanged { visible ->
            when {
                visible -> {
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                !visible -> {
                    setContentView(createView {
                        Content()
                    })
                    coreDialog.setOnDismiss { dismiss() }
                    super.show()
                }
            }
        }
    }

    override fun hide() {
        coreDialog.setOnHide {
            // show sets skipCollapsed to true, so it is cleared here before collapsing the sheet.
            behavior.skipCollapsed = false
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun cancel() {
        coreDialog.setOnClose {
            super.cancel()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches go to onTouch first, which is given the default dispatch as a lambda.
        return onTouch(ev) { super.dispatchTouchEvent(ev) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachOwners(this)
        setOnShowListener {
            onShown(it)
        }
        // Reading bottomSheetLayout here resolves the lazy lookup after super.onCreate; it may be
        // null if the container is absent.
        touchEventDispatcher.attachLayout(bottomSheetLayout)
        touchEventDispatcher.attachWindow(window)
    }

    private fun onShown(di: DialogInterface) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        attachSoftInput(this)
    }

}
