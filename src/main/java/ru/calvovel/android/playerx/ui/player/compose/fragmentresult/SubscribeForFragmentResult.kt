/*
 * Registers two fragment result listeners on the given fragment and turns their positive results
 * into the supplied callbacks. Each listener checks both the request key and a boolean flag in the
 * bundle before it acts, so a result without the flag fires nothing.
 */
package ru.calvovel.android.playerx.ui.player.compose.fragmentresult

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * The listeners and the clear calls go through the fragment's parentFragmentManager, so results
 * must be posted to that same manager.
 */
fun subscribeForPlayerFragmentResult(
    fragment: Fragment,
    onApplyGetByBelverexClick: () -> Unit,
    onOpenTextVersionBook: (switchByContinueListenClick: Boolean) -> Unit,
) {
    with(fragment) {
        setFragmentResultListener("arg_audio_book_synchronized_action") { requestKey, result ->
            val isBookSync = result.getBoolean("arg_book_synchronized_go_to_another_clicked", false)
            if ("arg_audio_book_synchronized_action" == requestKey && isBookSync) {
                clearFragmentResult("arg_text_book_synchronized_action")
                onOpenTextVersionBook(true)
            }
        }
        setFragmentResultListener("GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX") { requestKey, bundle ->
            val isBookByBelverexRequest =
                requestKey == "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX"
            // getBoolean without a default also returns false for a missing key, so an empty
            // bundle counts as not taken.
            val resultIsOk =
                bundle.getBoolean("GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX")
            if (isBookByBelverexRequest && resultIsOk) {
                clearFragmentResult("GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX")
                onApplyGetByBelverexClick()
            }
        }
    }
}
