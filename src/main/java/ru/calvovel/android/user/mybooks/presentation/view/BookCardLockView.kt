/*
 * Compound view that shows one of three lock badges on a book card: a default lock, a library icon
 * or a draft lock. All three icons are created and added once in init. Each show method then
 * toggles visibility so only one icon is displayed, and swaps the background to match.
 */
package ru.calvovel.android.user.mybooks.presentation.view

import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import ru.calvovel.android.design.drawable.tintDrawable
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.user.mybooks.R

class BookCardLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val defaultLockIcon = ImageView(context)
    private val libraryLockIcon = ImageView(context)
    private val draftLockIcon = ImageView(context)

    /**
     * The icons are added in this fixed left-to-right order, then the default state is applied so
     * the view never starts with all three icons visible.
     */
    init {
        orientation = HORIZONTAL

        val padding = resources.getDimensionPixelSize(ru.calvovel.android.commons.R.dimen.padding_small)
        setPadding(padding, padding, padding, padding)

        addLockIcon(defaultLockIcon, R.drawable.ic_lock_16)
        addLockIcon(libraryLockIcon, R.drawable.ic_library_24)
        addLockIcon(draftLockIcon, R.drawable.ic_lock_16, isDraft = true)

        showDefaultLock()
    }

    /**
     * Each icon is a square of default_icon_size pixels. The draft icon reuses the lock drawable
     * but is tinted from the draft color attribute. If the drawable is missing, the ?. call passes
     * null and the ImageView shows no image.
     */
    private fun addLockIcon(view: ImageView, @DrawableRes icon: Int, isDraft: Boolean = false) {
        val iconSize = resources.getDimensionPixelSize(R.dimen.default_icon_size)
        val iconColor = if (isDraft) {
            resolveColorInt(context, R.attr.headerCardBookLockColorDraft)
        } else {
            resolveColorInt(context, R.attr.headerCardBookLockPrimaryColor)
        }
        view.setImageDrawable(
            AppCompatResources.getDrawable(context, icon)?.tintDrawable(iconColor)
        )
        addView(view, iconSize, iconSize)
    }

    fun showDefaultLock() {
        defaultLockIcon.isVisible = true
        libraryLockIcon.isVisible = false
        draftLockIcon.isVisible = false
        setBackgroundResource(R.drawable.bg_card_book_lock)
    }

    /**
     * The draft and library states share one background drawable; only the visible icon differs.
     */
    fun showDraftLock() {
        defaultLockIcon.isVisible = false
        libraryLockIcon.isVisible = false
        draftLockIcon.isVisible = true
        setBackgroundResource(R.drawable.bg_card_book_library_lock)
    }

    fun showLibraryLock() {
        defaultLockIcon.isVisible = false
        libraryLockIcon.isVisible = true
        draftLockIcon.isVisible = false
        setBackgroundResource(R.drawable.bg_card_book_library_lock)
    }
}
