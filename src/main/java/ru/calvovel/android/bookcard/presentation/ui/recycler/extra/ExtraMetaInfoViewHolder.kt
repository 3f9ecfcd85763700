/*
 * Fills one extra meta-info row. The title line is shown only when a title exists. The second line
 * shows either a list of persons or plain info text, and that text is accent-coloured and sends
 * its action to the shared listener when the item has one. Views are recycled, so each bind sets
 * the title's visibility and clears the old click listener before applying the new item.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.extra

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.databinding.ListItemExtraMetaInfoBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.buildPersonsSpannableString
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.design.R
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt

class ExtraMetaInfoViewHolder(
    private val binding: ListItemExtraMetaInfoBinding,
    private val listener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: ExtraMetaInfoItem) {

        with(binding) {
            with(textViewEditorInfoTitle) {
                if (item.title != null) {
                    text = item.title
                    visibility = View.VISIBLE
                } else {
                    // The title view is hidden when the item has no title.
                    gone()
                }
            }

            with(textViewEditorInfoName) {
                // Without this reset, a recycled view would keep the previous item's action when
                // the new item has persons or no action.
                setOnClickListener(null)

                // Both null and empty persons fall back to infoText. If infoText is also null, the
                // line is left blank.
                if (item.persons.isNullOrEmpty()) {
                    text = item.infoText
                    if (item.infoTextAction == null) {
                        setTextColor(holderContext().resolveColorInt(R.attr.colorContentPrimary))
                    } else {
                        setTextColor(holderContext().resolveColorInt(R.attr.colorAccentBlueContent))
                        // This listener is cleared at the start of each bind.
                        setOnClickListener {
                            listener.onClick(item.infoTextAction)
                        }
                    }
                } else {
                    text = item.persons?.let {
                        buildPersonsSpannableString(it, holderContext(), listener)
                    }
                    // Clickable spans in the persons text only get taps once LinkMovementMethod is
                    // set. The transparent highlight hides the tint that would otherwise flash on
                    // a tapped span.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                }

            }
        }
    }

}
