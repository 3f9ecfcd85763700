/*
 * Groups a book's additional materials into one list item and lists them only for books the user
 * owns.
 */
package ru.calvovel.android.bookcard.domain.creator

import java.util.Locale
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialModel
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialsItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class AdditionalMaterialsCreator(private val getAdditionMaterialsUseCase: GetAdditionMaterialsUseCase) {
    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        val materials = mutableListOf<AdditionalMaterialModel>()
        if (bookInfo.isMine) {
            for (material in getAdditionMaterialsUseCase(bookInfo)) {
                // The size is divided by 1024 twice and shown with one decimal in the default
                // locale; for example, 1572864 gives 1.5, written "1,5" where a comma is the
                // decimal separator.
                materials.add(
                    AdditionalMaterialModel(
                        material.fileNameWithoutExtension,
                        String.format(
                            Locale.getDefault(),
                            "%.1f",
                            material.size.toDouble() / SIZE_RANK_STEP / SIZE_RANK_STEP
                        ),
                        material.fileExtension,
                        material
                    )
                )
            }
        }
        // A book the user does not own and an empty use-case result both end here, so no empty
        // block item is ever produced.
        if (materials.isEmpty()) {
            return emptyList()
        }
        return listOf(
            AdditionalMaterialsItem(materials)
        )
    }

    companion object {
        private const val SIZE_RANK_STEP = 1024
    }
}
