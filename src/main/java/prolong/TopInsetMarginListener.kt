/*
 * Keeps a view's top margin equal to the system bars' top inset plus a fixed offset.
 */
package prolong

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class TopInsetMarginListener(
    val topOffset: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Recomputed from the current insets on each dispatch, so values never accumulate,
            // e.g. a 24px inset with a 16px offset gives 40px.
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + topOffset
        }
        // Insets are returned unconsumed so other views still receive them.
        return insets
    }
}
