/*
 * Binds a block of additional materials in one of two layouts. With exactly one file it shows a
 * single-file row whose download button emits BookAction.AdditionalMaterialClick. Otherwise it
 * shows a nested RecyclerView fed through a CompositeAdapter with a MaterialsListAdapter delegate.
 * The nested adapter and layout manager are set once in init and reused by every later bind on
 * this holder.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import kotlin.collections.firstOrNull
import ru.calvovel.android.bookcard.databinding.ListItemAdditionalMaterialsBinding
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist.MaterialsListAdapter
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist.MaterialsListItem
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.strings.R

class AdditionalMaterialsViewHolder(private val binding: ListItemAdditionalMaterialsBinding,
                                    private val action: (BookAction) -> Unit,

):RecyclerView.ViewHolder(binding.root){


    /**
     * LazyThreadSafetyMode.NONE skips locking; the first read in init creates the adapter, so it
     * exists as soon as the holder does.
     */
    private val materialsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter()
    }

    init {
        materialsAdapter.addDelegate(MaterialsListAdapter(action))
        binding.rvMaterialsList.adapter = materialsAdapter
        binding.rvMaterialsList.layoutManager = LinearLayoutManager(holderContext())
    }

    fun bind(model: AdditionalMaterialsItem) {
        // Each branch sets the visibility of both views, so a recycled holder never shows both
        // layouts. An empty list falls to the else branch and shows an empty nested list.
        if (model.additionalMaterialModels.size == 1) {
            // firstOrNull cannot return null here because the size was just checked to be one.
            model.additionalMaterialModels.firstOrNull()?.let { item ->
                binding.llDownloadSingleFile.isVisible = true
                binding.rvMaterialsList.isVisible = false
                // Setting a listener replaces the one from an earlier bind, so a click always
                // sends the material of the current item.
                binding.btnDownload.setOnClickListener {
                    action.invoke(
                        BookAction.AdditionalMaterialClick(
                            item.additionMaterial
                        )
                    )
                }
                binding.tvMaterialInfo.text =
                    holderContext().getString(R.string.book_card_file_type_and_size,item.type,item.size)
            }
        } else {
            binding.llDownloadSingleFile.isVisible = false
            binding.rvMaterialsList.isVisible = true
            // Each model becomes one nested row; for example, three files give three rows, each
            // with its title and the type and size formatted by the same string as the single-file
            // row.
            materialsAdapter.submitList(model.additionalMaterialModels.map {
                MaterialsListItem(fileName = it.title,
                    fileTypeAndSize = holderContext().getString(R.string.book_card_file_type_and_size,
                        it.type,
                        it.size),
                    additionalMaterial = it.additionMaterial )
            })
        }
    }
}
