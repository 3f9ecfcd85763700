@file:JvmName("ViewHolderFactoryKt")

package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

/**
 * JvmName keeps the facade class ViewHolderFactoryKt, not ViewHolderFactoryKtKt.
 * These names tell the three section factories apart, so each string must stay unique among them.
 */
const val READ_AND_LISTEN_VIEW_HOLDER_FACTORY = "read_and_listen_view_holder_factory"
const val POSTPONED_VIEW_HOLDER_FACTORY = "postponed_view_holder_factory"
const val BOOK_LISTS_VIEW_HOLDER_FACTORY = "book_lists_view_holder_factory"
