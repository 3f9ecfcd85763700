/*
 * Contract for turning a SelveNixEntity into top-level adapter items and a plain book list into
 * inner card items; the two factories here differ only in the top-level layout.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.factory

import ru.calvovel.android.selvenix.domain.models.SelveNixBook
import ru.calvovel.android.selvenix.domain.models.SelveNixEntity
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

interface SelveNixFactory {
    fun create(selveNixEntity: SelveNixEntity): List<SelveNixDelegateAdapterItem>

    fun createGoalAchievedBookListItem(list: List<SelveNixBook>): List<SelveNixListItem>
}
