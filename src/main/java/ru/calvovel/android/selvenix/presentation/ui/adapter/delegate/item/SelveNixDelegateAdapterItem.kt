/*
 * Marker type grouping this screen's rows under DelegateAdapterItem.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

interface SelveNixDelegateAdapterItem : DelegateAdapterItem
