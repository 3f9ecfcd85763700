/*
 * Holds the header view and binds its generated view binding once at construction, for reuse on
 * every bind.
 */
package ru.calvovel.android.abonementexclusives.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.databinding.HeaderExlusivesListBinding

class BelverexExclusivesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = HeaderExlusivesListBinding.bind(itemView)
}
