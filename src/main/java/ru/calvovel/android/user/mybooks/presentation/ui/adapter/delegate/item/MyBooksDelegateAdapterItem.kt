/*
 * Marker interface that extends DelegateAdapterItem without adding any members.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

interface MyBooksDelegateAdapterItem : DelegateAdapterItem
