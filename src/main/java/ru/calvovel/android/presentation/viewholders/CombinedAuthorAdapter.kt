/*
 * Shows a group of authors in one row, one clickable TextView per person holding the person's
 * name. The base adapter inflates a ConstraintLayout with a Flow helper; here the root is
 * stretched to the parent's width and the Flow uses chain wrapping, so names that do not fit
 * continue on further lines.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.updateLayoutParams
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.presentation.items.CombinedAuthorItem

internal class CombinedAuthorAdapter : ConstraintFlowAdapter<CombinedAuthorItem, PersonListInfo>(
    CombinedAuthorItem::class.java,
    updateRootConstraint = {
        updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    },
     updateFlowConstraint = {
        setWrapMode(Flow.WRAP_CHAIN)
    }
) {
        override fun bindViewHolder(
            model: CombinedAuthorItem,
            viewHolder: ConstraintFlowAdapter.ViewHolder,
            payloads: List<DelegateAdapterItem.Payloadable>
        ) {
            // Every name reports the same adapter position, that of the whole group row, so the
            // person argument is what tells the clicks apart.
            bindViewHolder(
                items = model.persons,
                onClickListener = { person ->
                    model.onAuthorItemClickedListener?.onAuthorItemClicked(
                        person,
                        viewHolder.bindingAdapterPosition,
                        model.screen
                    )
                },
                viewHolder = viewHolder,
                createTextView = { person ->
                    TextView(viewHolder.itemView.context).apply { text = person.name }
                }
            )
        }
    }
