/*
 * Saved-state key that UpsellDownloadedBooksViewModel reads to decide whether its downloaded list
 * gets trimmed.
 */
@file:JvmName("UpsellDownloadedBooksViewModelKt")

package ru.calvovel.android.ui.fragments.booklists.upsell

const val KEY_NEED_TO_LIMIT_DOWNLOADED_BOOKS_COUNT =
    "UpsellDownloadedBooksViewModel.KEY_NEED_TO_LIMIT_DOWNLOADED_BOOKS_COUNT"
