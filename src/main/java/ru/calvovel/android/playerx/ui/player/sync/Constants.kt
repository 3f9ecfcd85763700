package ru.calvovel.android.playerx.ui.player.sync

/**
 * Request key and result argument for the get-by-belverex dialog; both must match on sender and
 * listener.
 */
const val REQUEST_KEY_GET_BOOK_BY_BELVEREX = "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX"
const val ARG_BOOK_WAS_TAKEN_BY_BELVEREX = "GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX"
