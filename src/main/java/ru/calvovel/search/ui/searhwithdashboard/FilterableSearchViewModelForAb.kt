package ru.calvovel.search.ui.searhwithdashboard

/**
 * Key prefixed with the class name so it cannot collide with other argument keys.
 */
const val NEED_FOCUS_ON_START =
    "FilterableSearchViewModelForAb.NEED_FOCUS_ON_START"
