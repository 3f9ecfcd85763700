/*
 * A custom bottom bar built on the Material transient bar, with an inflated custom view serving as
 * both content and content-view callback. The resource-id and default factories resolve strings
 * and drawables, then pass them to the seven-argument make, which defaults to 5000 ms. That make
 * walks up from the given view to find a host, styles the icon, text margins, action button,
 * tablet gravity and error or default colours, and returns the bar unshown. A companion list of
 * payment error string ids backs a membership check.
 */
package ru.calvovel.android.commons.baseui.extended

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.util.concurrent.TimeUnit
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.strings.R

/**
 * Own implementation of Snackbar that allows extended styling
 */
class LitresSnackbar internal constructor(parent: ViewGroup, content: LitresSnackbarView) : BaseTransientBottomBar<LitresSnackbar>(parent, content, content) {

    /**
     * The listener is called with the bar when the action is tapped, just before the bar is
     * dismissed.
     */
    interface ActionListener {
        fun onAction(snackbar: LitresSnackbar)
    }

    companion object {

        /**
         * String resource ids; only membership is used, so order and duplicates do not matter.
         */
        private val paymentErrorMessages = listOf(
                R.string.payment_failed_error_1000,
                R.string.payment_failed_error_2001_2xxx,
                R.string.payment_failed_error_2011,
                R.string.payment_failed_error_2100_2101,
                R.string.new_payment_failed_error_3xxx,
                R.string.payment_failed_error_4004,
                R.string.payment_failed_error_4008,
                R.string.payment_failed_error_4009,
                R.string.payment_failed_error_4013,
                R.string.payment_failed_error_4014,
                R.string.payment_failed_error_4016,
                R.string.payment_failed_error_4xxx,
                R.string.payment_failed_error_5204_5308,
                R.string.payment_failed_error_5205,
                R.string.payment_failed_error_5301,
                R.string.payment_failed_error_5302_5xxx,
                R.string.payment_failed_error_5310,
                R.string.payment_failed_error_5411,
                R.string.payment_failed_error_6002_6004,
                R.string.payment_failed_error_6003,
                R.string.subscription_payment_error,
                R.string.phone_payment_cancelled_title,
                R.string.new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003,
                R.string.new_payment_failed_error_3xxx,
                R.string.new_payment_failed_error_5301_4014,
                R.string.new_payment_failed_error_5411,
                R.string.new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308,
                R.string.new_payment_failed_error_4004,
                R.string.new_payment_failed_error_5310
        )

        /**
         * This returns true only for ids in the list above; any other id, including 0, gives
         * false.
         */
        @JvmStatic
        fun isErrorPaymentMessage(messageRes: Int) = paymentErrorMessages.contains(messageRes)


        /**
         * A resource id of 0 for the icon or the action means none, which turns into null so that
         * element is hidden. The message id must be valid, because getString throws for an unknown
         * id.
         */
        @JvmStatic
        fun make(view: View, message: Int, isErrorSnack: Boolean, leftDrawableRes: Int, actionText: Int, actionListener: ActionListener?): LitresSnackbar {
            val str = view.context.getString(message)
            val leftDrawableVal = if (leftDrawableRes != 0) ContextCompat.getDrawable(view.context, leftDrawableRes) else null
            val actionTextVal = if (actionText != 0) view.context.getString(actionText) else null
            return make(view, str, isErrorSnack, leftDrawableVal, actionTextVal, actionListener)
        }

        /**
         * This gives a non-error bar with no icon and no action, shown for the default 5000 ms.
         */
        @JvmStatic
        fun makeDefault(view: View, messageRes: Int): LitresSnackbar {
            val str = view.context.getString(messageRes)
            return make(view, str, false, null, null, null)
        }

        /**
         * The action is always shown here, because its text is resolved from a required resource
         * id.
         */
        @JvmStatic
        fun makeDefaultWithAction(view: View, messageRes: Int, actionTextRes: Int, actionListener: ActionListener): LitresSnackbar {
            val str = view.context.getString(messageRes)
            return make(view, str, false, null, view.context.getString(actionTextRes), actionListener)
        }

        @JvmStatic
        fun make(view: View, message: String, isErrorSnack: Boolean, leftDrawable: Drawable?, actionText: String?, actionListener: ActionListener?): LitresSnackbar {
            // 5 seconds becomes 5000 ms, narrowed to Int for setDuration.
            return make(view, message, isErrorSnack, leftDrawable, actionText, actionListener, TimeUnit.SECONDS.toMillis(5L).toInt())
        }


        /**
         * durability goes straight to setDuration, so it is read as milliseconds or as one of the
         * base bar's LENGTH constants.
         */
        @JvmStatic
        fun make(view: View, message: String, isErrorSnack: Boolean, leftDrawable: Drawable?, actionText: String?, actionListener: ActionListener?, durability: Int): LitresSnackbar {
            var parent: View? = view
            var parentGroup: ViewGroup? = null
            var viewGroup: ViewGroup? = null
            // The loop stops at the first CoordinatorLayout or at the window's content
            // FrameLayout, or when the chain reaches a parent that is not a View.
            do {
                if (parent is CoordinatorLayout) {
                    // We've found a CoordinatorLayout, use it
                    parentGroup = parent
                } else if (parent is FrameLayout) {
                    if (parent.getId() == android.R.id.content) {
                        // If we've hit the decor content view, then we didn't find a CoL in the
                        // hierarchy, so use it.
                        parentGroup = parent
                    } else {
                        // It's not the content view but we'll use it as our fallback
                        viewGroup = parent as ViewGroup?
                    }
                }

                if (parent != null) {
                    val parent1 = parent.parent
                    // The root's parent is a ViewParent that is not a View, so the chain ends
                    // there.
                    parent = if (parent1 is View) parent1 else null
                }
            } while (parent != null && parentGroup == null)

            if (parentGroup == null) {
                // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
                parentGroup = viewGroup
            }

            // This is reached only when the chain holds no CoordinatorLayout and no FrameLayout at
            // all.
            if (parentGroup == null) {
                throw IllegalArgumentException("Please provide a valid view.")
            }

            val inflater = LayoutInflater.from(view.context)
            // The view is inflated without attaching, so parentGroup only supplies the layout
            // params type; the cast requires the layout root to be LitresSnackbarView.
            val content = inflater.inflate(ru.calvovel.android.commons.R.layout.custom_snackbar, parentGroup, false) as LitresSnackbarView
            val snackbar = LitresSnackbar(parentGroup, content)
            snackbar.setDuration(durability)

            val textView = content.tvSnackbarMessage
            // On tablets the bar is anchored bottom-start and the text wraps its content; params
            // of any other layout type keep their gravity.
            if (view.context.isTablet()) {
                val layoutParams = snackbar.view.layoutParams
                if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.START or Gravity.BOTTOM
                } else if (layoutParams is CoordinatorLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.START or Gravity.BOTTOM
                }
                textView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Clearing the wrapper's padding leaves spacing to the custom layout and to the
            // margins set below.
            snackbar.view.setPaddingRelative(0, 0, 0, 0)
            content.ivLeftIcon.setImageDrawable(leftDrawable)
            content.ivLeftIcon.visibility = if (leftDrawable != null) View.VISIBLE else View.GONE
            textView.text = message
            // Tablets get one line and phones up to six, both ellipsized at the end.
            textView.maxLines = if (view.context.isTablet()) 1 else 6
            textView.ellipsize = TextUtils.TruncateAt.END
            val lp = textView.layoutParams as MarginLayoutParams
            // The margins follow what sits beside the text: with an icon and an action, start and
            // end are 8dp each; with neither, both are 24dp.
            if (leftDrawable != null) {
                lp.marginStart = dpToPx(8f, view.context.resources)
            } else {
                lp.marginStart = dpToPx(24f, view.context.resources)
            }
            if (actionText != null) {
                lp.marginEnd = dpToPx(8f, view.context.resources)
            } else {
                lp.marginEnd = dpToPx(24f, view.context.resources)
            }
            textView.layoutParams = lp
            val actionButton = content.tvSnackbarAction
            actionButton.text = actionText
            // The listener runs first and the bar is then dismissed; a null listener still
            // dismisses.
            actionButton.setOnClickListener { v ->
                actionListener?.onAction(snackbar)
                snackbar.dismiss()
            }
            // The action is hidden only for null text, so an empty string leaves an empty visible
            // button.
            actionButton.visibility = if (actionText != null) View.VISIBLE else View.GONE
            // The error and default styles differ in both the background drawable and the themed
            // action text colour.
            val (bg: Drawable?, color: Int) = if (isErrorSnack) {
                Pair(
                    AppCompatResources.getDrawable(view.context, ru.calvovel.android.commons.R.drawable.snackbar_error_background),
                    view.context.resolveColorInt(ru.calvovel.android.design.R.attr.snackBarErrorActionTextColor)
                )
            } else {
                Pair(
                    AppCompatResources.getDrawable(view.context, ru.calvovel.android.commons.R.drawable.snackbar_default_background),
                    view.context.resolveColorInt(ru.calvovel.android.design.R.attr.snackBarDefaultActionTextColor)
                )
            }

            // The background goes on the bar's wrapper view, which also received the padding and
            // gravity changes above.
            snackbar.view.background = bg
            actionButton.setTextColor(color)
            return snackbar
        }

    }
}
