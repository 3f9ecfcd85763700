/*
 * Marker type that lets homepage items go through the delegate-based adapter.
 */
package ru.calvovel.android.homepage.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

interface HomepageDelegateItem : DelegateAdapterItem
