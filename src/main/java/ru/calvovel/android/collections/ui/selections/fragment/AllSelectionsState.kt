/*
 * Immutable screen state holding the adapter rows shown in the all-selections list.
 */
package ru.calvovel.android.collections.ui.selections.fragment

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

data class AllSelectionsState(
    val items: List<DelegateAdapterItem>,
) : UIState
