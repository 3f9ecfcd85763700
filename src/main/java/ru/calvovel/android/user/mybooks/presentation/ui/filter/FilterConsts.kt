/*
 * String tags that name each book filter; FilterCreator attaches them to Filter entries, and
 * FilterHelper matches on them for predicates, grouping and analytics.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter

const val TAG_AUDIO = "audio"

const val TAG_TEXT = "text"

const val TAG_BY_SUBSCRIPTION = "by_subscription"

const val TAG_NOT_READ_YET = "not_read_yet"

const val TAG_READING_NOW = "reading_now"

const val TAG_READ_IT = "read_it"

const val TAG_LIBRARY_ISSUED = "library_issued"

const val TAG_LIBRARY_RETURNED = "library_returned"

const val TAG_LIBRARY_REJECTED = "library_rejected"

const val TAG_LIBRARY_REQUESTED = "library_requested"
