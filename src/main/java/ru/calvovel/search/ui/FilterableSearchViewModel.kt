package ru.calvovel.search.ui

/**
 * Keys are namespaced with a class prefix to avoid clashes with other saved-state entries.
 */
const val NEED_FOCUS_ON_START =
    "FilterableSearchViewModelForAb.NEED_FOCUS_ON_START"

const val HAS_BEEN_REVISITED =
    "FilterableSearchViewModelForAb.HAS_BEEN_REVISITED"

const val HAS_BEEN_RESELECTED =
    "FilterableSearchViewModelForAb.HAS_BEEN_RESELECTED"
