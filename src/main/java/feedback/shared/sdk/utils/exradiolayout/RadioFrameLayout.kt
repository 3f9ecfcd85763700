/*
 * Makes a checkable frame layout that passes toggle requests to its parent class only while the
 * inherited toggleLocked flag is false, and reports its own class name to accessibility services.
 * Being a CheckableFrameLayout, it gets its checked-change listener from
 * CompoundFrameLayoutRadioGroup when added there as a direct child.
 */
package feedback.shared.sdk.utils.exradiolayout

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes

/**
 * Checkable frame layout with behavior similar to RadioButton.
 */
class RadioFrameLayout : CheckableFrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This four-argument constructor can only be called on API 21 and above.
     */
    @RequiresApi(api = 21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
        @StyleRes defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    public override fun toggle() {
        // While toggleLocked is true the request is dropped and the checked state stays as it is.
        if (!toggleLocked) {
            super.toggle()
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return RadioFrameLayout::class.java.name
    }
}
