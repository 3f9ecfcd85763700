/*
 * Click handler for annotated text that finds a URL_TAG annotation covering the clicked offset and
 * passes its item to the callback; with no match, nothing is called.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.AnnotatedString

class UrlAnnotationClickHandler(
    private val annotatedText: AnnotatedString,
    private val onUrlClick: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        annotatedText
            .getStringAnnotations("URL_TAG", offset, offset)
            .firstOrNull()?.item?.let(onUrlClick)
    }
}
