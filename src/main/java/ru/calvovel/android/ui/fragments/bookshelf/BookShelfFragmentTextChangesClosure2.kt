/*
 * Emits the EditText's current text once to the collector and then returns, so this flow yields a
 * single element.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

class BookShelfFragmentTextChangesClosure2(private val textView: EditText) :
    suspend (FlowCollector<CharSequence?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CharSequence?>) {
        collector.emit(textView.text)
    }
}
