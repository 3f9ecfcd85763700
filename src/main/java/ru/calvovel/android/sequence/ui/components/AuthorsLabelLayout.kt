/*
 * Picks how many author names fit on one line and renders them as clickable links.
 * AuthorsLabelLayout acts as a subcompose measure policy. For each prefix of the list it composes
 * a plain Text holding the names plus a pluralized remainder label, measures it at unbounded
 * width, and keeps the longest prefix that fits. The chosen string is composed once more through
 * AdaptiveAuthorTextContent, which finds each name in that string to attach an author link. It
 * turns the trailing remainder into a link to the whole list.
 */
package ru.calvovel.android.sequence.ui.components

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Constraints
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.strings.R

class AuthorsLabelLayout(
    private val authors: ImmutableList<String>,
    private val context: Context,
    private val onAuthorClick: (String) -> Unit,
    private val onMoreClick: (List<String>) -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        val maxAvailableWidth = constraints.maxWidth
        // Stays empty when authors is empty, because the loop below then never runs and the final
        // Text shows nothing.
        var optimalFullAuthorsText = ""

        // Shows as many authors as fit into the available width, the rest are summed up by a counter
        for (i in 1..authors.size) {
            val currentTextBuilder = StringBuilder()
            val visibleAuthors = authors.take(i)
            // Example: with 5 authors and i = 2, the candidate is the first two names joined by ",
            // " followed by the authors_remaining plural for 3.
            val remainingCount = authors.size - i

            if (visibleAuthors.isNotEmpty()) {
                val joinedAuthors = visibleAuthors.joinToString(", ") { it }
                currentTextBuilder.append(joinedAuthors)
            }

            if (remainingCount > 0) {
                val completeAuthorLabels = context.resources.getQuantityString(
                    R.plurals.authors_remaining,
                    remainingCount,
                    remainingCount
                )
                currentTextBuilder.append(" $completeAuthorLabels")
            }

            val currentTextString = currentTextBuilder.toString()
            // Each candidate gets its own slot key i, so candidates never share a composition. The
            // unbounded maxWidth makes Text report its natural one-line width instead of wrapping.
            val textWidthNow = scope.subcompose(i) {
                Text(text = currentTextString)
            }.requiredFirst().measure(constraints.copy(maxWidth = Int.MAX_VALUE)).width

            if (textWidthNow > maxAvailableWidth) {
                // The previous prefix is rebuilt here because it fitted on the last pass. When
                // even a single name overflows (i == 1), the overflowing text is kept and left to
                // the final Text's one-line limit.
                if (i > 1) {
                    val previousTextBuilder = StringBuilder()
                    val prevVisibleAuthors = authors.take(i - 1)
                    val prevRemainingCount = authors.size - (i - 1)

                    if (prevVisibleAuthors.isNotEmpty()) {
                        val prevJoined = prevVisibleAuthors.joinToString(", ") { it }
                        previousTextBuilder.append(prevJoined)
                    }
                    if (prevRemainingCount > 0) {
                        val prevRemainingLabel = context.resources.getQuantityString(
                            R.plurals.authors_remaining,
                            prevRemainingCount,
                            prevRemainingCount
                        )
                        previousTextBuilder.append(" $prevRemainingLabel")
                    }
                    optimalFullAuthorsText = previousTextBuilder.toString()
                } else {
                    optimalFullAuthorsText = currentTextString
                }
                break
            }

            // Reached only when every name fits, so the full list is shown with no remainder
            // label.
            if (i == authors.size) {
                optimalFullAuthorsText = currentTextString
            }
        }

        // The string key keeps this slot apart from the Int keys of the measuring passes. Only
        // this slot is measured with the real constraints and placed.
        val placeable = scope.subcompose("FINAL_SUBCOMPOSE_TAG") {
            AdaptiveAuthorTextContent(
                fullAuthorsText = optimalFullAuthorsText,
                onAuthorClick = onAuthorClick,
                authors = authors,
                onMoreClick = onMoreClick
            )
        }.requiredFirst().measure(constraints)

        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

}

@Composable
private fun AdaptiveAuthorTextContent(
    fullAuthorsText: String,
    onAuthorClick: (String) -> Unit,
    authors: List<String>,
    onMoreClick: (List<String>) -> Unit,
) {
    // Every shown author name is a link, the trailing remainder opens the full list
    val annotatedString = buildAnnotatedString {
        append(fullAuthorsText)
        // Names are searched in list order from the end of the previous match. A repeated name
        // therefore links its next occurrence, and a name absent from the text gets no link.
        var searchStart = 0
        authors.forEach { authorName ->
            val start = fullAuthorsText.indexOf(authorName, searchStart)
            if (start >= 0) {
                val end = start + authorName.length
                addLink(
                    LinkAnnotation.Clickable(tag = authorName) {
                        onAuthorClick(authorName)
                    },
                    start,
                    end
                )
                searchStart = end
            }
        }
        // Whatever follows the last linked name, normally the space and remainder label, opens the
        // full list. If no name was found this covers the whole text, and if every name fits
        // nothing is left over.
        if (searchStart < fullAuthorsText.length) {
            addLink(
                LinkAnnotation.Clickable(tag = "more") {
                    onMoreClick(authors)
                },
                searchStart,
                fullAuthorsText.length
            )
        }
    }
    Text(
        text = annotatedString,
        maxLines = 1,
    )
}
