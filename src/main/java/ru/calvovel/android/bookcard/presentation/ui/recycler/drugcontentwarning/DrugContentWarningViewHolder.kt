/*
 * Shows the drug-content warning block in a row and forwards its clicks. The content is composed
 * once in init and holds no state, so the holder looks the same wherever it is bound.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemComposeContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugContentWarningBlock
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener

class DrugContentWarningViewHolder(
    binding: ListItemComposeContainerBinding,
    val itemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.apply {
            setContent {
                MaterialTheme {
                    Box {
                        // Keyed on the holder, so the lambda is created once per holder and kept
                        // across recompositions.
                        val onClick = remember(this@DrugContentWarningViewHolder) {
                            { itemClickListener.onClick(ActionType.ShowDrugRelatedContentWarning) }
                        }
                        // The block is centred in the Box with 8dp of padding above and 4dp below.
                        DrugContentWarningBlock(
                            Modifier
                                .align(Alignment.Center)
                                .padding(top = 8.dp, bottom = 4.dp),
                            onClick,
                        )
                    }
                }
            }
        }
    }
}
