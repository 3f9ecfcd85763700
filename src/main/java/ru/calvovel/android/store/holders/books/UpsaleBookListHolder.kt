/*
 * Declares a book-list holder with no behaviour of its own; it forwards its view, listeners, card
 * inflater and dependency provider to BookListHolder.
 */
package ru.calvovel.android.store.holders.books

import ru.calvovel.android.commons.baseui.inflater.CardLayoutInflater
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.holders.ShimmerViewGroup
import ru.calvovel.android.store.listeners.BookListListeners

/**
 * The inflater may be null and is forwarded unchanged; nothing is overridden, so this holder
 * renders exactly as BookListHolder does.
 */
class UpsaleBookListHolder (
    view: ShimmerViewGroup,
    bookListClickListener: BookListListeners,
    bookCardLayoutInflater: CardLayoutInflater?,
    storeDependencyProvider: StoreDependencyProvider
) :
    BookListHolder(view, bookListClickListener, bookCardLayoutInflater, storeDependencyProvider)
