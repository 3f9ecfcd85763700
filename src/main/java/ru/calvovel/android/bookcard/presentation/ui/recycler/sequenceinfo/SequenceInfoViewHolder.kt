/*
 * Renders one line of series info in which the series name is a tappable link. bind formats the
 * string with the position, the count and the upper-cased name. It wraps the name in a
 * ClickableSpan that opens the series book list through the shared listener, then sets up the text
 * view so the span receives taps.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemSequenceInfoBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.BookListContainerShowAllType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.strings.R
import ru.calvovel.android.design.R as UiR

@StabilityInferred(parameters = 0)
class SequenceInfoViewHolder(
    val binding: ListItemSequenceInfoBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: SequenceInfoAdapterItem) {
        with(binding) {
            // Upper-cased once, so the same text is both put into the format and searched for in
            // the result.
            val sequenceName = item.sequenceName.uppercase()
            val sequenceInfo =
                holderContext().getString(R.string.book_card_sequence_info, item.orderInSequence , item.uniqueArtsCount, sequenceName)
            val spannableString = SpannableStringBuilder().append(sequenceInfo)

            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Passes the original, not upper-cased, name to the list screen, with TOP as
                    // the show-all type.
                    genericBookItemClickListener.onClick(
                        type = ActionType.OpenSequenceBookListScreen(
                            item.sequenceId, item.sequenceName, BookListContainerShowAllType.TOP
                        )
                    )
                }

                // Draws the link in the theme's blue accent content color, without the default
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = holderContext().resolveColorInt(UiR.attr.colorAccentBlueContent)
                    ds.isUnderlineText = false
                }
            }
            // The span covers the first occurrence of the name: a 5-character name found at index
            // 12 spans 12 to 17. If the name is absent, indexOf gives −1 and setSpan throws.
            spannableString.setSpan(
                clickable,
                sequenceInfo.indexOf(sequenceName),
                sequenceInfo.indexOf(sequenceName) + sequenceName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textViewSequenceInfo.apply {
                text = spannableString
                // LinkMovementMethod passes taps on the text to the ClickableSpan; without it
                // onClick never fires.
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight hides the colored background shown while the link is
                // pressed.
                highlightColor = Color.TRANSPARENT
            }

        }
    }
}
