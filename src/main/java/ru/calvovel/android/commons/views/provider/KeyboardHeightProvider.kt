/*
 * Measures the soft keyboard's height using an invisible popup that is zero pixels wide and as
 * tall as the screen, and whose window resizes when the keyboard opens. It compares the bottom of
 * the popup's visible frame with the display height. onResume shows the popup and attaches a
 * layout listener to its container, so every layout pass recomputes the height. Each result is
 * written to KeyboardInfo, and registered listeners hear about it when it differs from the
 * previous one. showKeyboard and hideKeyboard use the last measured height to decide whether to
 * act.
 */
package ru.calvovel.android.commons.views.provider

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import ru.calvovel.android.commons.R

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    private val keyboardListeners = mutableSetOf<KeyboardListener>()
    private val resizeContainer: View

    private var rootContentView: View? = null
    /**
     * The value -1 means nothing has been measured yet, so a first result of zero still differs
     * from it and reaches the listeners.
     */
    private var lastKeyboardHeight: Int = -1

    init {
        contentView = View.inflate(activity, R.layout.keyboard_popup, null)
        resizeContainer = contentView.requireViewById(R.id.keyResizeContainer)
        // With ADJUST_RESIZE the popup's window shrinks above the keyboard, which is what makes
        // the visible-frame measurement in updateKeyboardHeight work.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // A width of zero keeps the popup invisible, while MATCH_PARENT height makes it span the
        // screen so its frame bottom tracks the keyboard top.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners += listener
    }

    fun hideKeyboard() {
        if (lastKeyboardHeight > 0) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                // The window token comes from the content view captured in onResume, so before
                // onResume the token passed here is null.
                hideSoftInputFromWindow(rootContentView?.windowToken, 0)
            }
        }
    }

    fun onPause() {
        resizeContainer.viewTreeObserver.removeOnGlobalLayoutListener { updateKeyboardHeight() }
        dismiss()
    }

    fun onResume() {
        rootContentView = activity.findViewById(android.R.id.content)
        // Posting defers registration and the popup until the content view has been laid out and
        // has a window token.
        rootContentView?.post {
            resizeContainer.viewTreeObserver.addOnGlobalLayoutListener {
                updateKeyboardHeight()
            }
            showAtLocation(rootContentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners -= listener
    }

    fun showKeyboard() {
        // The toggle is sent only when the last measurement showed no keyboard, so a keyboard that
        // is already open is not toggled closed.
        if (lastKeyboardHeight <= 0) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    // Keyboard height is the screen height plus top display cutouts minus the bottom of the visible frame.
    private fun updateKeyboardHeight() {
        val windowSize = Point()
        activity.windowManager.defaultDisplay.getSize(windowSize)

        val resizeRect = Rect()
        resizeContainer.getWindowVisibleDisplayFrame(resizeRect)

        val cutoutSize = activity.window.decorView?.let { decorView ->
            val rootInsets = decorView.rootWindowInsets
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                rootInsets.displayCutout
            } else {
                null
            }
        }?.let { inset ->
            inset.boundingRects.filter { it.top == 0 }.sumOf { it.bottom - it.top }
        } ?: 0

        // For example, a display height of 2000, a top cutout of 80 and a frame bottom of 1200
        // give a keyboard height of 880.
        val height = windowSize.y + cutoutSize - resizeRect.bottom

        // The state becomes 1 for any positive height, and the height is stored only when
        // positive, so KeyboardInfo keeps the last positive height after the keyboard closes.
        KeyboardInfo.setKeyboardState(if (height > 0) 1 else 0)

        if (height > 0) {
            KeyboardInfo.setKeyboardHeight(height)
        }

        if (height != lastKeyboardHeight) {
            keyboardListeners.forEach { listener -> listener.onHeightChanged(height) }
        }
        // This is updated on every pass, even when unchanged, so listeners are notified only on
        // transitions.
        lastKeyboardHeight = height
    }

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }
}
