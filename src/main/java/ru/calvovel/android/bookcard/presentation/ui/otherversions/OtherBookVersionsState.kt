/*
 * Screen state: the ordered adapter items shown in the versions list.
 */
package ru.calvovel.android.bookcard.presentation.ui.otherversions

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

data class OtherBookVersionsState(
    val content: List<DelegateAdapterItem>
) : UIState
