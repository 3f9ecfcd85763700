/*
 * Returns a single DrugContentWarningItem when the new warning design use case is enabled and the
 * book has drug-related content, and an empty list otherwise. The use case is invoked first, so
 * the book flag is read only when the design is enabled.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.usecase.IsNewDrugWarningDesignEnabledUseCase
import ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class DrugContentWarningBlockCreator(
    private val isNewDrugWarningDesignEnabledUseCase: IsNewDrugWarningDesignEnabledUseCase
) {

    fun create(book: DetailedBookDomain): List<DelegateAdapterItem> {
        return buildList {
            if (isNewDrugWarningDesignEnabledUseCase() && book.hasDrugRelatedContent) {
                add(DrugContentWarningItem)
            }
        }
    }
}
