/*
 * Each emission rebuilds a two-part AnnotatedString from the shared text and length states and
 * publishes it to annotatedString. The emitted Int is never read, so the output depends only on
 * textState and lengthState. Those states must be set first, with lengthState between 0 and the
 * text length.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentPrimary

// Builds the shortened text whose trailing part is a clickable "read more" link.
internal class AnnotatedStringCollector(
    private val annotatedString: MutableState<AnnotatedString>,
    private val colorScheme: ColorScheme,
    private val lengthState: MutableIntState,
    private val textState: MutableState<String>,
    private val onReadMore: () -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
       val text = buildAnnotatedString {
            withStyle(provideStyle(colorScheme.getContentPrimary())) {
                // Characters before lengthState use the primary content color. substring throws if
                // lengthState exceeds the text length.
                append(textState.value.substring(0, lengthState.intValue))
            }
            // The link covers lengthState up to the end of the text, so only the tail calls
            // onReadMore. This range matches the accent-colored part appended next.
            addLink(
                LinkAnnotation.Clickable(
                    tag = "READ_MORE_TAG",
                    linkInteractionListener = LinkClickListener(onReadMore)
                ), start = lengthState.intValue, end = textState.value.length
            )
           withStyle(provideStyle(colorScheme.getAccentBlueContent())) {
                // Example: for text "Abc...More" and lengthState 6, "Abc..." is primary and "More"
                // is accent-blue and clickable.
                append(textState.value.substring(lengthState.intValue))
           }
        }
        // Writing the state causes any composable that reads it to recompose with the new text.
        annotatedString.value = text
    }
}
