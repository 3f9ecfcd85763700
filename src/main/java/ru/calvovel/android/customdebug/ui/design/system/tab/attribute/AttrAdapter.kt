package ru.calvovel.android.customdebug.ui.design.system.tab.attribute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.customdebug.databinding.ItemColorBinding
import ru.calvovel.android.customdebug.domain.models.AttributeData

/**
 * Grid of theme attributes, one colour swatch per attribute.
 */
class AttrAdapter : ListAdapter<AttributeData, AttrViewHolder>(AttrDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttrViewHolder =
        AttrViewHolder(ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AttrViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private object AttrDiffCallback : DiffUtil.ItemCallback<AttributeData>() {
        override fun areItemsTheSame(oldItem: AttributeData, newItem: AttributeData): Boolean =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: AttributeData, newItem: AttributeData): Boolean =
            oldItem == newItem
    }
}
