/*
 * Shows a search correction card whose text is the correction title, a space, the original query
 * and a question mark. The whole query is tinted with a dedicated color. findBoldingIndexes picks
 * out each query word that differs from the word at the same position in the fixed query, and
 * those words are set in bold. Tapping the card reports the correction info and the holder's
 * position to the item's click listener.
 */
package ru.calvovel.android.presentation.viewholders

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.StringTokenizer
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.viewholders.R
import ru.calvovel.android.viewholders.databinding.ListitemSearchCorrectionCardBinding
import ru.calvovel.android.commons.R as commonsR
import ru.calvovel.android.strings.R as stringsR

class SearchCorrectionAdapter : DelegateAdapter<SearchCorrectionItem, SearchCorrectionAdapter.CorrectionHolder>(
    SearchCorrectionItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CorrectionHolder(parent.inflate(R.layout.listitem_search_correction_card))
    }

    override fun bindViewHolder(
        model: SearchCorrectionItem,
        viewHolder: CorrectionHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // This is the query as the user typed it; the fixed query only decides which words become
        // bold.
        val correctedStr = model.correctionInfo.sourceQuery
        val context = viewHolder.binding.tvCorrectInfo.context
        val topStr = context.getString(stringsR.string.search_correct_title)

        var currentIndex = topStr.length + 1
        // Offsets are absolute positions in the displayed text, where the query starts right after
        // the title and one space, at topStr.length + 1.
        val bolding = findBoldingIndexes(model, currentIndex)

        val text = SpannableString(
            "${context.getString(stringsR.string.search_correct_title)} $correctedStr?"
        )
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                commonsR.color.search_correct_query_value
            )
        )
        // The color covers exactly the query and leaves the title and the trailing question mark
        // uncolored.
        text.setSpan(
            colorSpan,
            topStr.length + 1,
            topStr.length + 1 + correctedStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        for (pair in bolding) {
            // A new span is needed for each range, because setting the same span object again
            // moves it instead of adding a second range.
            val boldStyleSpan = StyleSpan(Typeface.BOLD)
            text.setSpan(boldStyleSpan, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        viewHolder.binding.tvCorrectInfo.text = text

        // The listener is replaced on each bind, so it uses the model that is currently bound.
        viewHolder.itemView.setOnClickListener {
            // Reports the correction info with the holder's adapter position, read at click time.
            model.clickListener?.onIgnoreCorrectionItemClicked(
                model.correctionInfo,
                viewHolder.bindingAdapterPosition
            )
        }
    }

    /**
     * Returns display-text ranges of source words that differ from the fixed word at the same
     * index. For example, with startIndex 11, source "harry poter" and fixed "harry potter":
     * "harry" matches, and the cursor moves to 17. "poter" is found at query offset 6, which gives
     * the range (17, 22).
     */
    private fun findBoldingIndexes(model: SearchCorrectionItem, startIndex: Int): ArrayList<Pair<Int, Int>> {
        var currentIndex = startIndex
        // The tokenizer drops empty tokens, so each word's offset is looked up in the displayed
        // text.
        val tokenizer = StringTokenizer(model.correctionInfo.sourceQuery, " ")
        val sourceTokens: MutableList<String> = ArrayList()
        while (tokenizer.hasMoreTokens()) {
            val token = tokenizer.nextToken()
            sourceTokens.add(token)
        }
        val tokenizer1 = StringTokenizer(model.correctionInfo.fixedQuery, " ")
        val correctedTokens: MutableList<String> = ArrayList()
        while (tokenizer1.hasMoreTokens()) {
            val token = tokenizer1.nextToken()
            correctedTokens.add(token)
        }
        val bolding = ArrayList<Pair<Int, Int>>()
        for (i in sourceTokens.indices) {
            val token = sourceTokens[i]
            currentIndex = startIndex + model.correctionInfo.sourceQuery.indexOf(token, currentIndex - startIndex)
            val correctToken =
                if (i < correctedTokens.size) correctedTokens[i] else null
            // TextUtils.equals accepts the null used when the fixed query has fewer words, so any
            // extra source words are bolded.
            if (!TextUtils.equals(
                    token,
                    correctToken
                )
            ) bolding.add(Pair(currentIndex, currentIndex + token.length))
            // Moves past the word and at least one separating space.
            currentIndex += token.length + 1
        }
        return bolding
    }

    class CorrectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ListitemSearchCorrectionCardBinding.bind(itemView)
    }
}
