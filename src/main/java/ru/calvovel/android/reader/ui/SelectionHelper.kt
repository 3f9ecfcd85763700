/*
 * Shows a popup over a text selection and, once the selection is saved, can shrink that popup into
 * a small saved-note card. showPopupForSelection builds and shows the popup. onNoteWasSaved
 * centres the card vertically and then either animates the popup down to card size or, when the
 * animations preference is off, just closes it. When the shrink ends, onSelectionWasSaved shows
 * the card and posts a follow-up animation. popupWindow holds the single current popup, and
 * listAnimations holds the animators that cancelAnimations and resetSelectionView clear.
 */
package ru.calvovel.android.reader.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.compose.material3.SelectionCommitOrFavouriteLambda
import app.di.typed
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.ui.popup.SelectionPopupBuilder
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel

class SelectionHelper(
    val readerPresenter: ReaderPresenter,
    @JvmField val readerQuotesViewModel: ReaderQuotesViewModel,
    val cvSelectionNote: CardView?,
    val readerViewActivity: ReaderViewActivity
) {

    /**
     * Holds at most one popup: showPopupForSelection dismisses the old one before replacing it,
     * and the save paths set this to null after dismissing it.
     */
    internal var popupWindow: PopupWindow? = null
    /**
     * Holds the height and width animators started by animatePopupToSavedNote.
     */
    internal val listAnimations: ArrayList<ValueAnimator> = ArrayList()

    fun cancelAnimations() {
        // Iterates over a copy because cancelling the width animator runs its onAnimationCancel,
        // which removes it from this list; changing the live ArrayList during forEach would throw
        // ConcurrentModificationException.
        listAnimations.toList().forEach { it.cancel() }
        listAnimations.clear()
        resetSelectionView()
    }

    /**
     * Animators that finished but were not removed from the list count as not running, so this can
     * be false while the list is non-empty.
     */
    fun hasRunningAnimations(): Boolean {
        if (listAnimations.isNotEmpty()) {
            for (value in listAnimations) {
                if (value.isRunning) {
                    return true
                }
            }
        }
        return false
    }

    fun hidePopupIfNecessary() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun onStop() {
        cancelAnimations()
    }

    // true when the "animations to TOC" preference is disabled
    internal fun animationWasShown(): Boolean {
        return !LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS", false)
    }

    internal fun getAbsolutePosition(view: View): IntArray {
        val position = IntArray(2)
        view.getLocationOnScreen(position)
        return position
    }

    internal fun onSelectionWasSaved() {
        cvSelectionNote?.alpha = 1f
        cvSelectionNote?.visibility = View.VISIBLE
        // This is the same preference read by animationWasShown. The listener records its negation
        // and whether the menu was already visible, so it can later close only a menu that this
        // call opened.
        val isAnimationsToTocEnabled = LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS", false)
        val animationsDisabled = !isAnimationsToTocEnabled
        val wasMenuShown = readerViewActivity.isMenuShown()
        val listener = SelectionSavedMenuListener(this, wasMenuShown, animationsDisabled)
        if (!wasMenuShown && isAnimationsToTocEnabled) {
            readerPresenter.showInterface()
        }
        // Posting the runnable to the card defers it until after this method returns.
        cvSelectionNote?.post(SelectionAnimationRunnable(this, animationsDisabled, listener))
    }

    fun resetSelectionView() {
        cvSelectionNote?.visibility = View.GONE
        cvSelectionNote?.findViewById<View>(R.id.iv_selection_saved_note_toc)?.visibility = View.GONE
        // Width and height both use the same dimension, so the card is reset to a square.
        cvSelectionNote?.layoutParams?.width = readerViewActivity.resources.getDimension(R.dimen.selection_was_saved_item_height).toInt()
        cvSelectionNote?.layoutParams?.height = readerViewActivity.resources.getDimension(R.dimen.selection_was_saved_item_height).toInt()
        cvSelectionNote?.translationX = 0f
        cvSelectionNote?.alpha = 1f
        listAnimations.clear()
    }

    fun animatePopupToSavedNote(readerQuote: ReaderSelectionNote) {
        // Expects the popup content to be a ViewGroup whose first child is also a ViewGroup. If
        // any level is missing, these values are null and the resizing below does nothing.
        val contentPopupViewGroup = (popupWindow?.contentView as? ViewGroup)?.getChildAt(0) as? ViewGroup
        val emptyNoteView = contentPopupViewGroup?.getChildAt(0)
        // Pins the layout params to the measured pixel sizes so the later resizing starts from
        // fixed numbers.
        emptyNoteView?.layoutParams?.width = emptyNoteView?.measuredWidth ?: 0
        emptyNoteView?.layoutParams?.height = emptyNoteView?.measuredHeight ?: 0
        popupWindow?.contentView?.layoutParams?.width = popupWindow?.contentView?.measuredWidth ?: 0
        popupWindow?.contentView?.layoutParams?.height = popupWindow?.contentView?.measuredHeight ?: 0

        // Shrinks from the popup's measured width to the card dimension over 300 ms; for example,
        // 600 px goes down to that dimension.
        val widthAnimator = ValueAnimator.ofInt(
            popupWindow?.contentView?.measuredWidth ?: 0,
            cvSelectionNote?.context?.resources?.getDimension(R.dimen.selection_was_saved_item_height)?.toInt() ?: 0
        )
        widthAnimator.addUpdateListener(WidthAnimatorUpdateListener(contentPopupViewGroup))
        widthAnimator.duration = 300
        widthAnimator.start()
        widthAnimator.addListener(object : AnimatorListenerAdapter() {
            // On cancel the popup is closed and the card hidden without calling
            // onSelectionWasSaved, so no menu or follow-up animation runs.
            override fun onAnimationCancel(animator: Animator) {
                listAnimations.remove(widthAnimator)
                popupWindow?.dismiss()
                popupWindow = null
                cvSelectionNote?.visibility = View.GONE
            }

            // Only the width animator reacts to finishing. The height animator has the same 300 ms
            // duration but no end listener.
            override fun onAnimationEnd(animator: Animator) {
                onSelectionWasSaved()
                listAnimations.remove(widthAnimator)
                popupWindow?.dismiss()
                popupWindow = null
            }
        })

        cvSelectionNote?.visibility = View.VISIBLE
        cvSelectionNote?.findViewById<View>(R.id.iv_selection_saved_note_toc)?.visibility = View.VISIBLE
        // Requires cvSelectionNote to be non-null here, because the !! throws otherwise. The
        // background colour is derived from the note's bookmark class.
        cvSelectionNote?.findViewById<View>(R.id.fl_selection_saved_background)?.setBackgroundColor(ReaderUtils.getValueFromClassName(readerQuote.getBookmarkClass(), cvSelectionNote!!.context))
        cvSelectionNote?.findViewById<View>(R.id.fl_selection_saved_background)?.alpha = 0.4f

        val heightAnimator = ValueAnimator.ofInt(
            popupWindow?.contentView?.measuredHeight ?: 0,
            cvSelectionNote?.context?.resources?.getDimension(R.dimen.selection_was_saved_item_height)?.toInt() ?: 0
        )
        heightAnimator.addUpdateListener(HeightAnimatorUpdateListener(contentPopupViewGroup))
        heightAnimator.duration = 300
        heightAnimator.start()
        // Both animators are registered after starting so that cancelAnimations can stop either of
        // them.
        listAnimations.add(heightAnimator)
        listAnimations.add(widthAnimator)
    }

    fun onNoteWasSaved(quote: ReaderSelectionNote) {
        cvSelectionNote?.run {
            // Centres the card vertically. The height is halved with integer division, so a
            // screenHeight of 2000 and a height of 121 give y = 1000 - 60 = 940.
            y = (readerViewActivity.screenHeight / 2).toFloat() - (cvSelectionNote?.layoutParams?.height ?: 0) / 2
        }

        // When the preference is off, the popup just closes and no saved-note card is shown.
        val isAnimationsToTocEnabled = LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_INFINITE_READER_ANIMATIONS", false)
        if (isAnimationsToTocEnabled) {
            animatePopupToSavedNote(quote)
        } else {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    fun showPopupForSelection(
        currentX: Float,
        currentY: Float,
        readerSelection: ReaderSelectionNote?,
        selectionInfo: SelectionInfo?,
        dismissListener: PopupWindow.OnDismissListener
    ) {

        // Prefers the live selection's text. When selectionInfo is null, readerSelection must be
        // non-null or the !! throws.
        val selectionText = selectionInfo?.getContainedText() ?: readerSelection!!.getSelectionText()
        selectionInfo?.commitFunction = SelectionCommitOrFavouriteLambda(1, this, selectionInfo).typed()
        // Closing the previous popup first keeps only one on screen.
        popupWindow?.dismiss()
        popupWindow = SelectionPopupBuilder(
            readerViewActivity, readerSelection, readerPresenter.tmpSelectionColor, readerPresenter.bookStyle, false,
            SelectionHelperShowPopupForSelectionClosure2(selectionInfo, readerSelection, this)
        )
            .withSecurity(readerPresenter.copyAvailable(selectionText))
            .build()
        // Passes the caller's listener into a wrapper together with both selection objects and
        // this helper.
        popupWindow?.setOnDismissListener(
            SelectionDismissListener(
                dismissListener,
                selectionInfo,
                readerSelection,
                this
            )
        )
        // The offsets are applied with TOP|START gravity. The main book frame is the parent view
        // that supplies the window token.
        popupWindow?.showAtLocation(readerViewActivity.findViewById<View>(R.id.book_view_main_frame), Gravity.TOP or Gravity.START, currentX.toInt(), currentY.toInt())
    }

    // Moves the view along the path, offset by its initial x
    class PathAnimatorUpdateListener(
        private val view: View,
        private val pathMeasure: PathMeasure
    ) : ValueAnimator.AnimatorUpdateListener {
        private val position = FloatArray(2)
        /**
         * startX is captured at construction, so the path's x values are offsets from the view's
         * starting x, while y values are used as absolute positions.
         */
        private val startX = view.x

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // animatedValue must be a Float giving the distance along the path; for example, half
            // of pathMeasure.length places the view at the path's midpoint.
            val distance = animation.animatedValue as Float
            pathMeasure.getPosTan(distance, position, null)
            view.x = position[0] + startX
            view.y = position[1]
        }
    }

    companion object {
        const val ANGLE_DEGREES_ANIMATION_HIDE = 112.5f
        const val ANGLE_RADIAN_ANIMATION_HIDE = 1.1780972450961724
    }
}
