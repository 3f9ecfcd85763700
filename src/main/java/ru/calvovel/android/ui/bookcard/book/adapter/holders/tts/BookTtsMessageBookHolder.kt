/*
 * Shows the gift message on the book card. The text is chosen by the item's audio flag: one string
 * for audiobooks and another for text books.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.tts

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookTtsMessageBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.TtsMessageBookItem

class BookTtsMessageBookHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    private val binding = ItemBookTtsMessageBinding.bind(view)
    private val audioPresentText: AppCompatTextView = binding.bookAudioPresent

    override fun onBind(item: BookItem) {
        // Throws ClassCastException for any item that is not a TtsMessageBookItem.
        item as TtsMessageBookItem

        if (item.isAudio)
            audioPresentText.setText(R.string.text_desc_audiobook_as_present_audiobook)
        else
            audioPresentText.setText(R.string.text_desc_audiobook_as_present_text)
    }
}
