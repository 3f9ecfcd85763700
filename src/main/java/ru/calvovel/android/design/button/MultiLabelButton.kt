/*
 * Builds a card-like button from an inflated layout holding a title, an optional subtitle, a start
 * icon and a progress bar, styled from XML attributes when it is constructed. Each constructor
 * calls applyAttributes after super, and binding is inflated by the property initializer before
 * that body runs, so attribute handling can already reach the child views. At runtime,
 * setDefaultStateValues restores the labels and hides the progress bar. setAsLoading and
 * setLoadingProgressValue hide the labels and icon with invisible() and show the progress bar,
 * either indeterminate or with a given value.
 */
package ru.calvovel.android.design.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvovel.android.core.utils.extensions.getDimension
import ru.calvovel.android.design.R
import ru.calvovel.android.design.databinding.ViewMultiLabelButtonBinding
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.invisible
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import kotlin.math.roundToInt

class MultiLabelButton : FrameLayout {

    /**
     * Inflating with this as the root attaches the layout's views directly to this FrameLayout,
     * which is why binding needs no separate addView.
     */
    val binding = ViewMultiLabelButtonBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    /**
     * Indeterminate loading state; setLoadingProgressValue is the determinate counterpart, and
     * setDefaultStateValues is what hides the progress bar again.
     */
    fun setAsLoading() {
        binding.progressBar.visible()
        binding.progressBar.isIndeterminate = true
        binding.textViewTitle.invisible()
        binding.textViewSubTitle.invisible()
        binding.imageViewMultiLabelButtonIcon.invisible()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiLabelButton)

        // Kept in a local because the bgTint step below only applies when this is null.
        val backgroundDrawable = a.getDrawable(R.styleable.MultiLabelButton_bg)
        this.background = backgroundDrawable ?: run {
            AppCompatResources.getDrawable(context, R.drawable.bg_corner_16dp)
        }
        // View.elevation is in pixels, so this is 56 px rather than 56 dp.
        this.elevation = 56f
        this.isClickable = true

        // Clipping to the background outline keeps children and the foreground ripple inside the
        // background's shape.
        this.outlineProvider = ViewOutlineProvider.BACKGROUND
        this.clipToOutline = true
        // The dimension is rounded to the nearest pixel, e.g. 47.6 becomes 48.
        this.minimumHeight = context.getDimension(R.dimen.multi_label_button_min_height).roundToInt()

        this.foreground = AppCompatResources.getDrawable(
            context,
            TypedValue().apply {
                // resolveRefs is true so resourceId holds the final drawable resource of the theme
                // attribute.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this, true)
            }.resourceId
        )

        // set default title text
        a.getString(R.styleable.MultiLabelButton_titleText)?.let(binding.textViewTitle::setText)

        // set default title text color
        a.getResourceId(R.styleable.MultiLabelButton_titleTextColor, -1)
            .takeIf { it != -1 }
            ?.let { res ->
                binding.textViewTitle.setTextColor(context.getColor(res))
            }

        // set default sub-title text
        a.getString(R.styleable.MultiLabelButton_subTitleText)?.let { subTitle ->
            binding.textViewSubTitle.apply {
                visibility = View.VISIBLE
                text = subTitle
            }
        }

        // set default sub-title text color
        a.getResourceId(R.styleable.MultiLabelButton_subTitleTextColor, -1)
            .takeIf { it != -1 }
            ?.let { res ->
                binding.textViewSubTitle.setTextColor(context.getColor(res))
            }

        // apply bgTint only when no custom background is set
        a.getColor(R.styleable.MultiLabelButton_bgTint, -1)
            .takeIf { a.hasValue(R.styleable.MultiLabelButton_bgTint) && backgroundDrawable == null }
            ?.let { this.backgroundTintList = ColorStateList.valueOf(it) }

        // btn icon
        a.getDrawable(R.styleable.MultiLabelButton_iconStart)?.let {
            // The icon view keeps its layout visibility only when an icon attribute is present.
            binding.imageViewMultiLabelButtonIcon.setImageDrawable(it)
        } ?: run {
            // Without an icon, gone() frees its space for the labels.
            binding.imageViewMultiLabelButtonIcon.gone()
        }

        // btn icon tint
        a.getResourceId(R.styleable.MultiLabelButton_iconTint, -1)
            .takeIf { it != -1 }
            ?.let { res ->
                binding.imageViewMultiLabelButtonIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(res))
            }

        // Horizontal centering of the title is opt-in; false leaves the inflated constraints
        // untouched.
        a.getBoolean(R.styleable.MultiLabelButton_titleCenterHorizontal, false)
            .takeIf { it }
            ?.let { binding.textViewTitle.centerInContainer() }

        a.getBoolean(R.styleable.MultiLabelButton_subtitleCenterHorizontal, false)
            .takeIf { it }
            ?.let { binding.textViewSubTitle.centerInContainer() }

        // Runs after subtitleCenterHorizontal and replaces the subtitle's layout params wholesale,
        // so any earlier constraints on it are discarded.
        a.getBoolean(R.styleable.MultiLabelButton_subtitleCentered, false)
            .takeIf { it }
            ?.let {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.apply {
                    matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
                    width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    startToStart = binding.clLabelsContainer.id
                    endToEnd = binding.clLabelsContainer.id
                    topToBottom = binding.textViewTitle.id
                    bottomToBottom = binding.clLabelsContainer.id
                    // Margins here are raw pixels; the negative top margin pulls the subtitle up
                    // toward the title.
                    topMargin = -5
                    marginEnd = 0
                    marginStart = 0
                    bottomMargin = 14
                }
                binding.textViewSubTitle.layoutParams = layoutParams
            }

        // Recycle only after every attribute is read, since the TypedArray must not be used
        // afterwards.
        a.recycle()
    }

    /**
     * Unlike the resource overload, this one never changes the icon tint, so a previously set tint
     * stays.
     */
    fun setDefaultStateValues(
        title: String,
        subTitle: String? = null,
        @DrawableRes iconRes: Int? = null,
    ) {
        setTitle(title)
        setSubTitle(subTitle)
        setIcon(iconRes)
        binding.progressBar.gone()
    }


    /**
     * Passing no tint attribute clears any existing tint through setIconTint(null).
     */
    fun setDefaultStateValues(
        @StringRes titleRes: Int,
        subTitle: CharSequence? = null,
        @DrawableRes iconRes: Int? = null,
        @AttrRes iconTintAttributeColorRes: Int? = null,
    ) {
        setTitle(titleRes)
        setSubTitle(subTitle)
        setIcon(iconRes)
        setIconTint(iconTintAttributeColorRes)
        binding.progressBar.gone()
    }

    /**
     * Determinate loading state: the progress bar shows the given value and the labels and icon
     * are hidden.
     */
    fun setLoadingProgressValue(progress: Int) {
        binding.textViewTitle.invisible()
        binding.textViewSubTitle.invisible()
        binding.imageViewMultiLabelButtonIcon.invisible()
        binding.progressBar.visible()
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = progress
    }

    fun setTitle(title: String) {
        with(binding.textViewTitle) {
            visibility = View.VISIBLE
            text = title
        }
    }

    /**
     * The Int is a string resource id, looked up through the context.
     */
    fun setTitle(title: Int) {
        with(binding.textViewTitle) {
            visibility = View.VISIBLE
            text = context.getString(title)
        }
    }

    /**
     * A null subtitle removes the view with gone(), so the title can take the freed space.
     */
    fun setSubTitle(subTitle: CharSequence?) {
        subTitle?.let {
            binding.textViewSubTitle.apply {
                visibility = View.VISIBLE
                text = it
            }
        } ?: binding.textViewSubTitle.gone()
    }


    fun setSubTitle(subTitle: Int?) {
        subTitle?.let {
            binding.textViewSubTitle.apply {
                visibility = View.VISIBLE
                // The outer context is named explicitly because inside apply the receiver is the
                // TextView.
                text = this@MultiLabelButton.context.getString(it)
            }
        } ?: binding.textViewSubTitle.gone()
    }


    /**
     * A null resource hides the icon instead of clearing its drawable, so the old image remains if
     * it is shown again.
     */
    fun setIcon(@DrawableRes icon: Int?) {
        binding.imageViewMultiLabelButtonIcon.apply {
            if (icon != null) {
                visible()
                setImageResource(icon)
            } else {
                gone()
            }
        }
    }

    /**
     * The argument is a theme attribute, not a colour resource, and is resolved to a colour int
     * against the current theme; null removes the tint.
     */
    private fun setIconTint(@AttrRes iconTintAttributeColorRes: Int?) {
        if (iconTintAttributeColorRes != null) {
            binding.imageViewMultiLabelButtonIcon.imageTintList =
                ColorStateList.valueOf(context.resolveColorInt(iconTintAttributeColorRes))
        } else {
            binding.imageViewMultiLabelButtonIcon.imageTintList = null
        }
    }

    private fun TextView.centerInContainer()  {
        // The cast requires the TextView to sit inside a ConstraintLayout and throws
        // ClassCastException otherwise.
        val newParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = binding.clLabelsContainer.id
            endToEnd = binding.clLabelsContainer.id
            // Clearing startToEnd leaves only the container's start and end constraints, so a bias
            // of 0.5 centers the view between them.
            startToEnd = ConstraintLayout.LayoutParams.UNSET
            marginStart = 0
            marginEnd = 0
            horizontalBias = 0.5f
        }

        // The params are assigned back so the view requests a new layout with the changed
        // constraints.
        this.layoutParams = newParams
    }
}
