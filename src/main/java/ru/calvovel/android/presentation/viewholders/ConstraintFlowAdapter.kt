/*
 * Base delegate adapter for rows that place a variable number of text views through a
 * ConstraintLayout Flow helper. Subclasses pass optional lambdas that adjust the root layout and
 * the Flow once per created holder, then call bindViewHolder with their list, a click handler and
 * a text-view factory.
 */
package ru.calvovel.android.presentation.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.viewholders.databinding.ListitemConstraintFlowHolderBinding

internal abstract class ConstraintFlowAdapter<M, T>(
    modelClass: Class<M>,
    private val updateRootConstraint: (ConstraintLayout.() -> Unit)?,
    private val updateFlowConstraint: (Flow.() -> Unit)?
) : DelegateAdapter<M, ConstraintFlowAdapter.ViewHolder>(modelClass) {

    fun bindViewHolder(
        items: List<T>,
        onClickListener: (T) -> Unit,
        viewHolder: ViewHolder,
        createTextView: (T) -> TextView
    ) {
        val root = viewHolder.binding.root
        val flow = viewHolder.binding.flow
        // Drop the text views left from the previous bind
        root.children.filterIsInstance<TextView>().toList()
            .forEach { v ->
                flow.removeView(v)
                root.removeView(v)
            }
        items.forEachIndexed { index, item ->
            val itemTextView =
                createTextView(item).apply {
                    setOnClickListener { onClickListener(item) }
                    // The Flow refers to children by view id, here the item's hashCode, so equal
                    // items get the same id.
                    id = item.hashCode()
                }
            viewHolder.binding.root.addView(itemTextView, index)
            viewHolder.binding.flow.addView(itemTextView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            ListitemConstraintFlowHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Applied at creation rather than per bind, so these settings persist for the
                // holder's whole life.
                updateRootConstraint?.invoke(rootConstraint)
                updateFlowConstraint?.invoke(flow)
            }
        )

    class ViewHolder(val binding: ListitemConstraintFlowHolderBinding) : RecyclerView.ViewHolder(binding.root)
}
