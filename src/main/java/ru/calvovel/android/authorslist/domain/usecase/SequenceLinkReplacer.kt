/*
 * Turns one anchor match from HandleSequenceDescriptionScenario into its replacement text. It
 * reaches the scenario's sendNonFatalUseCase through with(scenario). A kept link is rebuilt as a
 * bare anchor carrying only the href and the original text. A dropped or unparsable link is
 * reduced to its text and reported as BrokenLinkInSequenceDescription with the sequence id.
 */
package ru.calvovel.android.authorslist.domain.usecase

import java.net.URI
import java.net.URISyntaxException
import ru.calvovel.android.core.nonfatal.NonFatal

class SequenceLinkReplacer(
    private val scenario: HandleSequenceDescriptionScenario,
    private val sequenceId: Long,
) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        return with(scenario) {
            val href = match.groupValues[1]
            val text = match.groupValues[2]

            try {
                val uri = URI(href)
                val scheme = uri.scheme
                // A URI with no scheme counts as relative, e.g. "/series/5".
                val isAbsolute = uri.isAbsolute && !scheme.isNullOrEmpty()
                val isWebScheme = scheme.equals("https", ignoreCase = true) ||
                    scheme.equals("http", ignoreCase = true)

                // Absolute web links are kept, relative links are resolved against the site domain,
                // anything else is dropped
                val sanitizedHref = if (isAbsolute && isWebScheme) {
                    href
                } else if (!isAbsolute && href.startsWith("/") && !href.startsWith("//")) {
                    // Example: "/series/5" is resolved onto the domain root; "//host/x" and
                    // "page.html" fail the slash checks and are dropped, as is an absolute non-web
                    // link such as "mailto:x".
                    val baseUri = URI("https://www.bookstore.example")
                    baseUri.resolve(href).toString()
                } else {
                    ""
                }

                if (sanitizedHref.isNotEmpty()) {
                    """<a href="$sanitizedHref">$text</a>"""
                } else {
                    sendNonFatalUseCase(
                        NonFatal.BrokenLinkInSequenceDescription(sequenceId.toString()),
                    )
                    text
                }
            } catch (e: URISyntaxException) {
                // A malformed href leaves only the link text and is reported the same way as a
                // dropped link.
                sendNonFatalUseCase(
                    NonFatal.BrokenLinkInSequenceDescription(sequenceId.toString()),
                )
                text
            } catch (e: IllegalStateException) {
                sendNonFatalUseCase(
                    NonFatal.BrokenLinkInSequenceDescription(sequenceId.toString()),
                )
                text
            }
        }
    }
}
