/*
 * Measures the soft keyboard's height with a zero-width, full-height popup window that the
 * keyboard resizes. It reports each change to registered listeners and stores state in
 * KeyboardInfo. onResume shows the popup once the activity content view has been laid out. It then
 * hooks a global layout listener on the popup's container, so every relayout triggers a new
 * measurement. onPause dismisses the popup. hideKeyboard and showKeyboard act only on the last
 * measured height.
 */
package ru.calvovel.android.checkout.utils.keyboard

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import ru.calvovel.android.checkout.R
import ru.calvovel.android.commons.views.provider.KeyboardInfo
import java.util.LinkedHashSet

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    /**
     * The insertion-ordered set notifies listeners in registration order, and adding the same
     * listener twice has no effect.
     */
    private val keyboardListeners: MutableSet<KeyboardListener> = LinkedHashSet()
    /**
     * Stays null until onResume, so hideKeyboard passes a null window token before then.
     */
    private var activityContentView: View? = null
    private val resizeContainer: View
    /**
     * -1 means not measured yet, so the first measured height other than -1 is reported to
     * listeners.
     */
    private var lastKeyboardHeight: Int = -1

    init {
        this.setContentView(
            View.inflate(activity, R.layout.keyboard_popup, null)
        )
        resizeContainer = contentView.findViewById<View>(R.id.keyResizeContainer)!!
        // ADJUST_RESIZE shrinks the popup window when the keyboard opens, which moves the
        // visible-frame bottom that checkKeyboardHeight reads.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED

        // Zero width keeps the popup from covering any content, while full height lets its visible
        // frame end at the keyboard's top.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
    }

    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    fun onResume() {
        activityContentView = activity.findViewById(android.R.id.content)
        // Shown after the next layout pass so the content view already has a window token; each
        // layout of the popup then measures the keyboard height.
        activityContentView?.post {
            resizeContainer.viewTreeObserver.addOnGlobalLayoutListener { checkKeyboardHeight(this) }
            showAtLocation(activityContentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun onPause() {
        resizeContainer.viewTreeObserver.removeOnGlobalLayoutListener {
            checkKeyboardHeight(this)
        }
        dismiss()
    }

    fun hideKeyboard() {
        // Acts only when the last measurement saw an open keyboard.
        if (lastKeyboardHeight > 0) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activityContentView?.windowToken, 0)
        }
    }

    fun showKeyboard() {
        // Guarded because toggleSoftInput would close a keyboard that is already open.
        if (lastKeyboardHeight <= 0) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    interface KeyboardListener {
        /**
         * Called only when the height differs from the previous measurement. Values of zero or
         * less mean no keyboard is showing.
         */
        fun onHeightChanged(height: Int)
    }

    companion object {
        // Keyboard height is the part of the screen (plus top cutouts) below the visible frame.
        private fun checkKeyboardHeight(keyboardHeightProvider: KeyboardHeightProvider) {
            val screenSize = Point()
            keyboardHeightProvider.activity.windowManager.defaultDisplay.getSize(screenSize)
            val rect = Rect()
            keyboardHeightProvider.resizeContainer.getWindowVisibleDisplayFrame(rect)
            val orientation: Int =
                keyboardHeightProvider.activity.resources.configuration.orientation
            val displayCutoutHeight: Int = getDisplayCutoutHeight(keyboardHeightProvider)
            // For example, a 2000 px screen, an 80 px top cutout and a visible bottom of 1280 give
            // 2000 + 80 - 1280 = 800.
            val keyboardHeight =
                (screenSize.y + displayCutoutHeight) - (rect.bottom)

            // 1 while the keyboard is open, 0 otherwise
            KeyboardInfo.setKeyboardState(
                if (keyboardHeight > 0) {
                    1
                } else {
                    0
                })

            // Stored only when positive, so KeyboardInfo keeps the last open-keyboard height after
            // the keyboard closes.
            if (keyboardHeight > 0) {
                KeyboardInfo.setKeyboardHeight(keyboardHeight)
            }

            // Repeated layouts with the same height stay silent.
            if (keyboardHeight != keyboardHeightProvider.lastKeyboardHeight) {
                for (listener in keyboardHeightProvider.keyboardListeners) {
                    listener.onHeightChanged(keyboardHeight)
                }
            }

            keyboardHeightProvider.lastKeyboardHeight = keyboardHeight
        }

        private fun getDisplayCutoutHeight(keyboardHeightProvider: KeyboardHeightProvider): Int {
            val decorView: View = keyboardHeightProvider.activity.window.decorView ?: return 0
            val rootWindowInsets = decorView.rootWindowInsets
            // The cutout API exists only from Android P, so earlier versions add no height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
            val displayCutout: DisplayCutout = rootWindowInsets.displayCutout ?: return 0
            var height = 0
            val boundingRects: List<Rect> = displayCutout.boundingRects
            boundingRects.forEach { rect ->
                if (rect.top == 0) {
                    height += rect.height()
                }
            }

            return height
        }
    }
}
