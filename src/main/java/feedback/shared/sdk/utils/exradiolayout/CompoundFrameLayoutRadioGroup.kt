package feedback.shared.sdk.utils.exradiolayout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import ru.ixrenia.sdk.R

/**
 * Keeps at most one CheckableFrameLayout child checked and remembers its id; the group itself
 * never raises a checked-change callback.
 */
class CompoundFrameLayoutRadioGroup : LinearLayout {
    // holds the checked id; the selection is empty by default
    private var checkedId = View.NO_ID

    // tracks children radio buttons checked state
    private val checkedChangeListener = CheckedChangeListener()

    // When true, checkedChangeListener discards events.
    private var checkingInProgress = false

    private val hierarchyChangeListener = HierarchyChangeDispatcher()

    /**
     * Optional; fired only when a child becomes checked while no id is recorded.
     */
    private var firstChangeListener: OnFirstChangeListener? = null

    fun setOnFirstChangeListener(onFirstChangeListener: OnFirstChangeListener) {
        firstChangeListener = onFirstChangeListener
    }

    /**
     * Code-built groups start vertical with no selection; the hierarchy listener must be installed
     * before any child is added.
     */
    constructor(context: Context?) : super(context) {
        orientation = VERTICAL
        initHierarchyListener()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // retrieve selected radio button as requested by the user in the
        // XML layout file
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.FeedbackCompoundFrameLayoutRadioGroup,
            android.R.attr.radioButtonStyle, 0
        )
        // Only recorded here, because children are not inflated yet; onFinishInflate applies it.
        val value = attributes.getResourceId(R.styleable.FeedbackCompoundFrameLayoutRadioGroup_android_checkedButton, View.NO_ID)
        if (value != View.NO_ID) {
            checkedId = value
        }
        orientation = attributes.getInt(R.styleable.FeedbackCompoundFrameLayoutRadioGroup_android_orientation, VERTICAL)
        attributes.recycle()
        initHierarchyListener()
    }

    private fun initHierarchyListener() {
        // Calls super directly, since the override below only stores an outer listener and would
        // never install the dispatcher.
        super.setOnHierarchyChangeListener(hierarchyChangeListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            // Raised so the child's own check event is ignored and the first-change listener is
            // not fired by the XML default.
            checkingInProgress = true
            val checkedView = findViewById<View>(checkedId)
            if (checkedView is CheckableFrameLayout) {
                val button: CheckableFrameLayout = checkedView
                button.setChecked(true)
            }
            checkingInProgress = false
            setCheckedId(checkedId)
        }
    }

    /**
     * Outer listeners are chained behind the internal dispatcher instead of replacing it, so
     * children still get the checked-change hook.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        hierarchyChangeListener.listener = listener
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see .getCheckedRadioButtonId
     */
    fun checkRadioButton(@IdRes id: Int) {
        // Selecting the current id again is a no-op; -1 still runs so the old button is cleared.
        if (id != -1 && id == checkedId) {
            return
        }
        // The uncheck below is ignored by the child listener; the check call runs with
        // checkingInProgress false, so the child listener may also react and rewrite checkedId;
        // the final setCheckedId leaves the requested id.
        if (checkedId != -1) {
            checkingInProgress = true
            val checkedView = findViewById<View>(checkedId)
            if (checkedView is CheckableFrameLayout) {
                val button: CheckableFrameLayout = checkedView
                button.setChecked(false)
            }
            checkingInProgress = false
        }
        if (id != -1) {
            val checkedView = findViewById<View>(id)
            if (checkedView is CheckableFrameLayout) {
                val button: CheckableFrameLayout = checkedView
                button.setChecked(true)
            }
        }
        setCheckedId(id)
    }

    private fun setCheckedId(@IdRes id: Int) {
        checkedId = id
    }

    @IdRes
    fun getCheckedRadioButtonId(): Int {
        return checkedId
    }

    /**
     * <p>The passed listener is not used.</p>
     *
     * @param listener ignored
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {}

    override fun generateDefaultLayoutParams(): LayoutParams {
        return RadioLayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return RadioLayoutParams(context, attrs)
    }

    /**
     * Children with plain LinearLayout params are converted via generateLayoutParams before being
     * added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is RadioLayoutParams
    }

    /**
     * A child that is already checked when added takes over the selection; the previous checked
     * button is unchecked silently.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is CheckableFrameLayout) {
            if (child.isChecked) {
                checkingInProgress = true
                if (checkedId != -1) {
                    val checkedView = findViewById<View>(checkedId)
                    if (checkedView is CheckableFrameLayout) {
                        val button: CheckableFrameLayout = checkedView
                        button.setChecked(false)
                    }
                }
                checkingInProgress = false
                // Uses the child's id before the dispatcher may generate one, so a child without
                // an id can leave checkedId as NO_ID.
                setCheckedId(child.getId())
            }
        }
        super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CompoundFrameLayoutRadioGroup::class.java.name
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to [.WRAP_CONTENT] when they are not specified in the
     * XML file. Otherwise, this class use the value read from the XML file.</p>
     */
    class RadioLayoutParams : LayoutParams {
        constructor( c: Context?,  attrs: AttributeSet?) : super(c, attrs) {}

        constructor() : super(WRAP_CONTENT, WRAP_CONTENT) {}

        /**
         * Missing width or height fall back to WRAP_CONTENT instead of throwing as the base
         * LinearLayout params would.
         */
        override fun setBaseAttributes(a: TypedArray, widthAttr: Int, heightAttr: Int) {
            width = if (a.hasValue(widthAttr)) {
                a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                WRAP_CONTENT
            }
            height = if (a.hasValue(heightAttr)) {
                a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                WRAP_CONTENT
            }
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
     interface OnCheckedChangeListener {
    }

    /**
     * <p>Interface definition for a callback to be invoked when the first
     * radio button changed in this group.</p>
     */
     interface OnFirstChangeListener {
        /**
         * <p>Called when the first radio button has chosen</p>
         *
         */
        fun onFirstChange()
    }

    /**
     * <p>Class for managing state change of the checked radio button in this
     * group.</p>
     */
    private inner class CheckedChangeListener : CompoundFrameLayout.OnCheckedChangeWidgetListener {
        override fun onCheckedChanged(view: CompoundFrameLayout, isChecked: Boolean) {
            // Ignores events caused by the group's own setChecked calls, which would otherwise
            // recurse.
            if (checkingInProgress) return
            // An empty selection here means this is the first user choice.
            if (getCheckedRadioButtonId() == -1) {
                if (firstChangeListener != null) firstChangeListener!!.onFirstChange()
            }
            checkingInProgress = true
            if (getCheckedRadioButtonId() != -1) {
                val checkedView = findViewById<View>(getCheckedRadioButtonId())
                if (checkedView is CheckableFrameLayout) {
                    val button: CheckableFrameLayout = checkedView
                    button.setChecked(false)
                }
            }
            checkingInProgress = false
            // Unchecking the current button leaves the group empty, so the next check fires
            // onFirstChange again.
            setCheckedId(if (isChecked) view.id else -1)
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the radio group to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private inner class HierarchyChangeDispatcher : OnHierarchyChangeListener {
        var listener: OnHierarchyChangeListener? = null
        override fun onChildViewAdded(parent: View, child: View) {
            // Only direct children are wired; nested CheckableFrameLayouts are not grouped.
            if (parent === this@CompoundFrameLayoutRadioGroup && child is CheckableFrameLayout) {
                var id = child.id
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    // findViewById needs a real id, so id-less children get a generated one.
                    id = ViewCompat.generateViewId()
                    child.id=id
                }
                child.setOnCheckedChangeWidgetListener(checkedChangeListener)
            }
            if (listener != null) {
                listener!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@CompoundFrameLayoutRadioGroup && child is CheckableFrameLayout) {
                // Detaches so a removed child no longer updates this group.
                child.setOnCheckedChangeWidgetListener(null)
            }
            if (listener != null) {
                listener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}
