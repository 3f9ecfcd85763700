/*
 * Shows the cancellation interview as a RecyclerView list of title, error tooltip, reason and
 * other-reason rows, and collects what the user picks. Each row's layout resource doubles as its
 * view type, which onCreateViewHolder maps back to a holder. Reason holders report checks through
 * a shared listener into selectedReasons, while the other-reason holder reports its text and
 * checked state into otherReasonState. Callers read both through getSelectedInterviewReasons or
 * getValuesForSaveInstanceState. After recreation, callers use submitList with isRestoreSavedState
 * true, so each position restores once before normal binding resumes.
 */
package ru.calvovel.android.belverex.cancel.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsEntity
import ru.calvovel.android.belverex.cancel.presentation.adapter.diffutil.BelverexCancelAdapterDiffUtil
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.BaseBelverexCancelViewHolder
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.CancelReasonViewHolder
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.ErrorTooltipViewHolder
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.OtherCancelReasonsViewHolder
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.TitleViewHolder
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.bind
import ru.calvovel.android.belverex.cancel.presentation.adapter.holder.restoreSavedState
import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem
import ru.calvovel.android.belverex.cancel.presentation.entity.ErrorTooltipListItem

class BelverexCancelInterviewAdapter(
    context: Context,
    private val selectReasonListener: (String) -> Unit,
    private val selectOtherReasonListener: (String) -> Unit,
    private val keyboardAction: (EditText, Boolean) -> Unit,
    private val scrollAction: () -> Unit
) : ListAdapter<BaseListItem, BaseBelverexCancelViewHolder<*>>(BelverexCancelAdapterDiffUtil()) {

    private val layoutInflater: LayoutInflater
    /**
     * Holds one flag per position of the last list given to the two-argument submitList. A true
     * flag makes the next bind of that position restore instead, then clears itself. The array
     * stays empty until that overload is called.
     */
    private var restoreFlags: BooleanArray = BooleanArray(0)
    /**
     * Insertion-ordered set, so checking one value twice counts once and the saved-state list
     * keeps the order of checking.
     */
    private val selectedReasons: LinkedHashSet<String> = LinkedHashSet()
    /**
     * Latest text of the other-reason field, paired with whether that option is checked; the text
     * may be null or blank.
     */
    private var otherReasonState: Pair<String?, Boolean> = null to false
    private val reasonClickHandler: ReasonListener = ReasonListener { value, isChecked ->
        if (isChecked) {
            selectedReasons.add(value)
            // The outer listener is told only on checking; unchecking updates the set silently.
            selectReasonListener(value)
        } else {
            selectedReasons.remove(value)
        }
    }
    private val anotherReasonsListener: AnotherReasonsListener =
        object : AnotherReasonsListener {
            override fun onAnotherReasonSelected(isChecked: Boolean) {
                if (isChecked) {
                    // Passes the fixed key "other" upward when the option is checked; unchecking
                    // is not forwarded.
                    selectOtherReasonListener("other")
                }
            }

            override fun onAnotherReasonsAdded(value: String?, isChecked: Boolean) {
                val anotherReasonState = value to isChecked
                otherReasonState = anotherReasonState
            }
        }

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id serves as the view type, so onCreateViewHolder can inflate
        // viewType directly and map it back to the enum.
        return getItem(position).viewType.layoutResId
    }

    override fun onCurrentListChanged(
        previousList: List<BaseListItem>,
        currentList: List<BaseListItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Scrolls whenever the new list holds an error tooltip row, even if one was already shown;
        // the exact class must match, so subclasses don't count.
        if (currentList.any { it: BaseListItem -> it.javaClass == ErrorTooltipListItem::class.java }) {
            scrollAction()
        }
    }


    fun submitList(list: List<BaseListItem>, isRestoreSavedState: Boolean) {
        // Flags are sized to this list, so with true every position restores on its first bind.
        // Example: a 5-item list gives 5 true flags; binding position 2 restores it and sets flag
        // 2 to false, so a later rebind of position 2 uses bind.
        restoreFlags = BooleanArray(list.size) { isRestoreSavedState }
        submitList(list)
    }


    override fun onBindViewHolder(holder: BaseBelverexCancelViewHolder<*>, position: Int) {
        // The bounds check covers lists whose size changed after the flags were set; such
        // positions fall back to bind.
        if (restoreFlags.isNotEmpty() && position >= 0 && position < restoreFlags.size && restoreFlags[position]) {
            holder.restoreSavedState(getItem(position))
            restoreFlags[position] = false
        } else {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBelverexCancelViewHolder<*> {
        // An unknown view type throws IllegalArgumentException instead of inflating an unmatched
        // layout.
        val belverexCancelViewType = BelverexCancelViewType.findValueByLayoutRes(viewType)
            ?: throw IllegalArgumentException("Layout is not exists for the $viewType view type.")
        val view: View = layoutInflater.inflate(viewType, parent, false)
        return when (belverexCancelViewType) {
            BelverexCancelViewType.TITLE_LIST -> TitleViewHolder(view)
            BelverexCancelViewType.ERROR_TOOLTIP_LIST -> ErrorTooltipViewHolder(view)
            BelverexCancelViewType.CANCEL_REASON_LIST -> CancelReasonViewHolder(
                view, reasonClickHandler
            )

            BelverexCancelViewType.OTHER_CANCEL_REASON_LIST -> OtherCancelReasonsViewHolder(
                view, anotherReasonsListener, keyboardAction
            )
        }
    }

    fun getSelectedInterviewReasons(): SelectedCancelReasonsEntity {
        // Copied so later checks in the adapter don't change the returned entity.
        val tempSelectedReasons = HashSet(selectedReasons)
        var tempOtherReasons: String? =
            if (otherReasonState.second) otherReasonState.first else null
        return SelectedCancelReasonsEntity(tempSelectedReasons, tempOtherReasons)
    }

    fun getValuesForSaveInstanceState(): Triple<List<String>, String?, Boolean> {
        // Returns the raw other-reason text even when unchecked, with the flag alongside, so a
        // restore can bring back both.
        return Triple(selectedReasons.toList(), otherReasonState.first, otherReasonState.second)
    }

    fun interface ReasonListener {
        fun onReasonSelected(value: String, isChecked: Boolean)
    }

    interface AnotherReasonsListener {
        // can be nullable or blank !
        fun onAnotherReasonsAdded(value: String?, isChecked: Boolean)

        fun onAnotherReasonSelected(isChecked: Boolean)
    }
}
