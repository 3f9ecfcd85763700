/*
 * Holds the "more" card layout; it adds nothing beyond exposing the binding's root view.
 */
package ru.calvovel.android.shared.homepage.ui.holders.collection

import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.shared.homepage.databinding.ItemEditorialMoreBinding

internal class MoreEditorialHolder(binding: ItemEditorialMoreBinding) :
    RecyclerView.ViewHolder(binding.root)
