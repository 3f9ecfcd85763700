package ru.calvovel.android.shared.homepage

/** name for tab on homepage with new blocks */
const val NOVELTY_WITH_BLOCKS_TAB_NAME: String = "homepage_books_new"

/** max size art in the single page slider */
const val MAX_ITEM_IN_SLIDER = 10
