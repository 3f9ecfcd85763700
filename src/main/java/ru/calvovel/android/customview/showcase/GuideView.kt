package ru.calvovel.android.customview.showcase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.customview.showcase.config.Gravity
import ru.calvovel.android.customview.showcase.config.PointerType
import ru.calvovel.android.customview.showcase.listener.GuideListener

/**
 * A full-screen overlay over the activity that dims everything but its target view and shows a
 * message box (title, text, step counter, button) next to it or in the middle of the screen.
 * Taps close it in the ways its dismiss types allow; the listener hears each close once.
 */
@SuppressLint("ViewConstructor")
class GuideView private constructor(
    context: Context,
    private val targetView: View?,
    private val gravity: Gravity,
    private val pointerType: PointerType,
    private val dismissTypes: List<DismissType>,
    private val onTargetClick: (() -> Unit)?,
    private val guideListener: GuideListener?,
) : FrameLayout(context) {

    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
    }
    private val arrowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val targetRect = RectF()
    private val messageBox = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(8).toFloat()
        }
    }
    private var isDismissed = false

    init {
        setWillNotDraw(false)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        addView(messageBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun setTexts(@StringRes title: Int?, @StringRes content: Int, steps: Pair<Int, Int>?, @StringRes buttonText: Int) {
        if (title != null && title != 0) {
            messageBox.addView(textView(context.getString(title), 18f, true))
        }
        messageBox.addView(textView(context.getString(content), 15f, false))
        // Steps are zero-based: (1 to 2) reads "2/3".
        steps?.let { (current, last) -> messageBox.addView(textView("${current + 1}/${last + 1}", 13f, false)) }
        if (buttonText != 0) {
            messageBox.addView(Button(context).apply {
                text = context.getString(buttonText)
                setOnClickListener { dismiss(DismissType.DISMISS_BUTTON) }
            })
        }
    }

    private fun textView(text: String, sizeSp: Float, bold: Boolean) = TextView(context).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(Color.BLACK)
        if (bold) setTypeface(typeface, android.graphics.Typeface.BOLD)
    }

    /** Adds the overlay on top of the activity's window. */
    fun show() {
        val root = context.findActivity()?.window?.decorView as? ViewGroup ?: return
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Removes the overlay and tells the listener how it was closed; later calls do nothing. */
    fun dismiss(dismissType: DismissType) {
        if (isDismissed) return
        isDismissed = true
        (parent as? ViewGroup)?.removeView(this)
        guideListener?.onDismiss(dismissType)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTargetRect()
        val boxWidth = messageBox.measuredWidth
        val boxHeight = messageBox.measuredHeight
        val width = right - left
        val height = bottom - top
        val margin = dp(16)
        val (boxLeft, boxTop) = if (gravity == Gravity.CENTER || targetView == null) {
            (width - boxWidth) / 2 to (height - boxHeight) / 2
        } else {
            val x = (targetRect.centerX() - boxWidth / 2f).toInt().coerceIn(margin, (width - boxWidth - margin).coerceAtLeast(margin))
            // Below the target when it fits, otherwise above it.
            val below = (targetRect.bottom + margin * 2).toInt()
            val y = if (below + boxHeight <= height) below else (targetRect.top - margin * 2 - boxHeight).toInt().coerceAtLeast(0)
            x to y
        }
        messageBox.layout(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight)
    }

    private fun updateTargetRect() {
        val target = targetView ?: return targetRect.setEmpty()
        val targetOnScreen = IntArray(2).also { target.getLocationOnScreen(it) }
        val selfOnScreen = IntArray(2).also { getLocationOnScreen(it) }
        val x = (targetOnScreen[0] - selfOnScreen[0]).toFloat()
        val y = (targetOnScreen[1] - selfOnScreen[1]).toFloat()
        targetRect.set(x, y, x + target.width, y + target.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        if (targetView == null) return
        canvas.drawRoundRect(targetRect, dp(4).toFloat(), dp(4).toFloat(), clearPaint)
        if (pointerType == PointerType.ARROW && gravity == Gravity.CENTER_TARGET_VIEW) {
            val box = Rect(messageBox.left, messageBox.top, messageBox.right, messageBox.bottom)
            val half = dp(8).toFloat()
            val x = targetRect.centerX().coerceIn(box.left + half, box.right - half)
            val path = Path()
            if (box.top >= targetRect.bottom) {
                path.moveTo(x, targetRect.bottom + dp(4))
                path.lineTo(x - half, box.top.toFloat())
                path.lineTo(x + half, box.top.toFloat())
            } else {
                path.moveTo(x, targetRect.top - dp(4))
                path.lineTo(x - half, box.bottom.toFloat())
                path.lineTo(x + half, box.bottom.toFloat())
            }
            path.close()
            canvas.drawPath(path, arrowPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val onTarget = targetView != null && targetRect.contains(event.x, event.y)
        when {
            onTarget && DismissType.TARGET_VIEW in dismissTypes -> {
                onTargetClick?.invoke()
                dismiss(DismissType.TARGET_VIEW)
            }
            !onTarget && DismissType.OUT_SIDE_TARGET_VIEW in dismissTypes -> dismiss(DismissType.OUT_SIDE_TARGET_VIEW)
            DismissType.ANYWHERE in dismissTypes -> dismiss(DismissType.ANYWHERE)
        }
        // The overlay takes every touch, so the screen below stays untouched while it shows.
        return true
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    class Builder(private val context: Context) {
        @StringRes private var title: Int? = null
        @StringRes private var content: Int = 0
        private var steps: Pair<Int, Int>? = null
        @StringRes private var buttonText: Int = 0
        private var gravity: Gravity = Gravity.CENTER
        private var targetView: View? = null
        private var onTargetClick: (() -> Unit)? = null
        private var guideListener: GuideListener? = null
        private var dismissTypes: List<DismissType> = listOf(DismissType.ANYWHERE)
        private var pointerType: PointerType = PointerType.ARROW

        fun setTitleAndContent(@StringRes title: Int?, @StringRes content: Int) = apply {
            this.title = title
            this.content = content
        }

        /** Steps are zero-based (current to last); a button text of 0 shows no button. */
        fun setStepsAndTextButton(steps: Pair<Int, Int>, @StringRes buttonText: Int) = apply {
            this.steps = steps
            this.buttonText = buttonText
        }

        fun setGravity(gravity: Gravity) = apply { this.gravity = gravity }

        fun setTargetView(view: View) = apply { targetView = view }

        fun setOnTargetClick(onTargetClick: () -> Unit) = apply { this.onTargetClick = onTargetClick }

        fun setGuideListener(listener: GuideListener) = apply { guideListener = listener }

        fun setDismissType(dismissTypes: List<DismissType>) = apply { this.dismissTypes = dismissTypes }

        fun setPointerType(pointerType: PointerType) = apply { this.pointerType = pointerType }

        fun build(): GuideView =
            GuideView(context, targetView, gravity, pointerType, dismissTypes, onTargetClick, guideListener)
                .apply { setTexts(title, content, steps, buttonText) }
    }

    private companion object {
        const val DIM_COLOR = 0xB3000000.toInt()

        tailrec fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }
}
