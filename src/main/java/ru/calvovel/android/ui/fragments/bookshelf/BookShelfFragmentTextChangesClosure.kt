/*
 * Turns edits of an EditText into values on a producer channel. Each text change is offered to the
 * scope, and the watcher stays attached until the channel closes or its collector is cancelled.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BookShelfFragmentTextChangesClosure(private val textView: EditText) :
    suspend (ProducerScope<CharSequence?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<CharSequence?>) {
        val listener = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, _s: Int, _c: Int, _a: Int) {}

            override fun onTextChanged(data: CharSequence?, _s: Int, _a: Int, _c: Int) {
                // trySend never suspends. A value that does not fit or arrives after closing is
                // dropped, which keeps the UI callback from blocking.
                scope.trySend(data)
            }

            override fun afterTextChanged(s: Editable?) {}

        }
        textView.addTextChangedListener(listener)
        // Suspends until the channel closes or the collector is cancelled, then detaches the
        // watcher.
        scope.awaitClose {
            textView.removeTextChangedListener(listener)
        }
    }
}
