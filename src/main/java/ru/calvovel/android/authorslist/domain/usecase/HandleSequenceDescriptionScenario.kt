/*
 * Rewrites anchor tags in a sequence's HTML description, handing each match to a
 * SequenceLinkReplacer bound to that sequence id.
 */
package ru.calvovel.android.authorslist.domain.usecase

import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase

class HandleSequenceDescriptionScenario(val sendNonFatalUseCase: SendNonFatalUseCase) {

    /**
     * Group 1 is a double-quoted href and group 2 is tag-free link text; anchors in any other form
     * stay untouched.
     */
    private val linkRegex = Regex(
        "<a\\s[^>]*href=\"([^\"]*)\"[^>]*>([^<]*)</a>",
        RegexOption.IGNORE_CASE
    )

    operator fun invoke(htmlText: String, sequenceId: Long): String {
        val replacer = SequenceLinkReplacer(this, sequenceId)
        return linkRegex.replace(htmlText, replacer)
    }

    private companion object {
        const val DOMAIN = "https://www.bookstore.example"
    }

}
