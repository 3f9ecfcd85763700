/*
 * One-shot layout listener that, after the first layout pass, sets the wrapped grid item's top and
 * bottom margins to the adapter's offset and spacing constants, keeping its side margins, then
 * unregisters itself.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager

class LTBookRecyclerAdapterFixBelverexHeaderClosure(private val view: View) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The cast throws unless the view sits in a GridLayoutManager.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        params.setMargins(
            params.leftMargin,
            LTBookRecyclerAdapter.TOP_OFFSET_PX,
            params.rightMargin,
            LTBookRecyclerAdapter.SPACING_PX
        )
        view.layoutParams = params
        view.invalidate()
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
