/*
 * One Function1 that dispatches on kind to three unrelated handlers, casting target, callback,
 * extra and the argument to the types each branch needs. Kind 0 handles a showcase dismissal, kind
 * 1 opens a slider list through a view model, and any other kind attaches a popup layout inside a
 * disposable effect and returns a value built from that layout. Arguments that do not match the
 * chosen branch fail at the first cast with an exception.
 */
package ru.calvovel.android.reader.ui

import android.view.View
import androidx.compose.material.internal.ExposedDropdownMenuPopupAndroidExposedDropdownMenuPopupLambdaInlinedOnDisposeClosure3x0x1
import androidx.compose.material.internal.PopupLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.exoplayer.j0
import androidx.window.embedding.r
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel

/**
 * The secondary constructor fixes kind at 2, which reaches the popup branch, and passes the layout
 * direction as extra.
 */
class MultiActionFunction(
    val target: Any,
    val callback: Any,
    val extra: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    // The tag argument is accepted but not stored
    constructor(
        popupLayout: PopupLayout,
        onDismissRequest: Function0<*>,
        tag: String,
        layoutDirection: LayoutDirection,
    ) : this(popupLayout, onDismissRequest, layoutDirection, 2)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = target as View
                val popupAction = callback as Function1<DismissType, Unit>
                val readerActivity = extra as ReaderViewActivity
                p1 as DismissType
                // A TARGET_VIEW dismissal is deferred by posting it to the view's queue; other
                // types run the callback at once and then post a task to the draft comments
                // button, or post nothing when that button is null.
                if (p1 == DismissType.TARGET_VIEW) {
                    view.post(r(5, popupAction, p1))
                } else {
                    popupAction.invoke(p1)
                    readerActivity.draftCommentsButton?.post(j0(readerActivity, 4))
                }
                Unit
            }

            1 -> {
                val viewModel = target as ArtSliderHolderViewModel
                val block = callback as ContentBlockSlider
                val tab = extra as HomeTab
                // The argument must be a non-null Boolean, or the cast throws.
                viewModel.openList(block, tab, p1 as Boolean)
                Unit
            }

            else -> {
                val popupLayout = target as PopupLayout
                val onDismissRequest = callback as Function0<Unit>
                val layoutDirection = extra as LayoutDirection
                // The scope is only cast and checked here; nothing reads it.
                p1 as DisposableEffectScope

                popupLayout.k.addView(popupLayout, popupLayout.l)
                popupLayout.c(onDismissRequest, layoutDirection)

                ExposedDropdownMenuPopupAndroidExposedDropdownMenuPopupLambdaInlinedOnDisposeClosure3x0x1(popupLayout)
            }
        }
    }
}
