/*
 * Common row type for the book options list, implemented by the header model.
 */
package ru.calvovel.android.book.options.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

interface BookOptionItem : DelegateAdapterItem
