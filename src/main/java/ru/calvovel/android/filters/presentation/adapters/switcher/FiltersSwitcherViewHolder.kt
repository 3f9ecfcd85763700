/*
 * Shows one switcher filter row and reports taps on its switch to the shared listener. The click
 * handler is set once when the holder is built and reads whatever item bind stored last. A
 * recycled holder therefore reports the item it currently shows.
 */
package ru.calvovel.android.filters.presentation.adapters.switcher

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.calvovel.android.commons.extensions.setTextOrGone
import ru.calvovel.android.filters.databinding.ListItemFiltersSwitcherBinding
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener

class FiltersSwitcherViewHolder(
    private val binding: ListItemFiltersSwitcherBinding,
    private val filterClickListener: OnFilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: FiltersSwitcherAdapterItem? = null

    init {
        binding.switchFilter.setOnClickListener {
            // A tap before the first bind finds no item and is dropped.
            boundItem?.apply {
                filterClickListener.onFilterClick(
                    FilterActionType.OnFilterCLick(this)
                )
            }

        }
    }

    fun bind(item: FiltersSwitcherAdapterItem) {
        boundItem = item
        // Setting isChecked does not fire the click listener, so binding a row never reports a
        // filter click.
        binding.switchFilter.isChecked = item.isSelected
        binding.switchFilter.text = item.name
        binding.tvSwitchSubtitle.setTextOrGone(item.subTitle)
    }
}
