/*
 * Builds the person line of a book card, such as authors, as a SpannableStringBuilder: the first
 * name, then the second, then a "more" suffix when there are three or more. When the first person
 * has a URL or the caller supplies an ActionType, the whole text becomes one ClickableSpan. The
 * span passes the chosen ActionType to the GenericBookItemClickListener and colours the text by
 * that action. An empty list yields null instead of empty text.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.PersonItem
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.strings.R

/**
 * Example with four persons A, B, C, D and no moreString: the text is "A, B " followed by the
 * and-more string formatted with 2, because persons.size - 2 is 2.
 */
fun buildPersonsSpannableString(
    persons: List<PersonItem>,
    context: Context,
    listener: GenericBookItemClickListener,
    moreString: String? = null,
    actionType: ActionType? = null,
    needHighlightClickablePart: Boolean = true,
): SpannableStringBuilder? {
    val hasSecondPerson = persons.size > 1
    val hasThirdPerson = persons.size > 2

    val firstPerson = persons.firstOrNull() ?: return null
    val secondPerson = if (hasSecondPerson) persons[1] else null

    // This is formatted even with fewer than three persons, but it is appended only when a third
    // person exists.
    val moreWithNum = moreString ?: context.getString(R.string.book_card_and_more_with_num, persons.size - 2)
    return SpannableStringBuilder().apply {
        // A supplied actionType always wins. Otherwise a first person with a URL opens that author
        // when alone and opens all authors when there are several.
        val clickableAction = actionType ?: if (firstPerson.isClickablePerson(actionType)) {
            if (!hasSecondPerson) ActionType.OpenAuthor(
                firstPerson.id,
                firstPerson.url,
                firstPerson.type
            ) else ActionType.OpenAllAuthors(personType = firstPerson.type)
        } else {
            ActionType.OpenAllAuthors(personType = firstPerson.type)
        }

        append(firstPerson.name)
        if (hasSecondPerson) {
            // Exactly two persons are joined by " " plus the and-string resource, giving "A and
            // B"; three or more get a comma, giving "A, B".
            val divider = if (hasThirdPerson) "," else " ${context.getString(R.string.book_card_and)}"
            append(divider)
            append(" ")
            append(secondPerson?.name)
        }
        if (hasThirdPerson) {
            append(" ")
            append(moreWithNum)
        }

        // Without a URL on the first person and without a supplied actionType, no span is set and
        // the text stays plain.
        if (firstPerson.isClickablePerson(actionType)) {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // An OpenAuthor whose URL is null or empty swallows the tap instead of
                        // reaching the listener.
                        if (clickableAction is ActionType.OpenAuthor && clickableAction.url.isNullOrEmpty()) return
                        listener.onClick(clickableAction)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false

                        // The on-accent colour applies whenever highlighting is off. Otherwise
                        // navigable actions get accent blue, and anything else, such as an
                        // OpenAuthor with an empty URL or another supplied action, gets the
                        // primary content colour.
                        ds.color = if (!needHighlightClickablePart) {
                            context.resolveColorInt(ru.calvovel.android.commons.R.attr.colorContentOnAccent)
                        } else if (
                            clickableAction is ActionType.OpenAuthor && !clickableAction.url.isNullOrEmpty() ||
                            clickableAction is ActionType.OpenAllAuthors
                        )
                            context.resolveColorInt(ru.calvovel.android.design.R.attr.colorAccentBlueContent)
                        else {
                            context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentPrimary)
                        }
                    }
                },
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * An empty but non-null URL still counts as clickable here; the empty check happens later, at tap
 * time.
 */
fun PersonItem.isClickablePerson(actionType: ActionType?) = url != null || actionType != null
