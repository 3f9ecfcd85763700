/*
 * Builds the marketing-agreement sentence as an AnnotatedString, with its clickable phrase tinted
 * in the theme's accent blue content color.
 */
package ru.calvovel.android.auth.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.calvovel.android.auth.R
import ru.calvovel.android.design.compose.color.getAccentBlueContent

@Composable
fun agreementText(): AnnotatedString {
    val clickablePartText =
        stringResource(R.string.authorization_marketing_communications_agree_second_clickable_part)
    // The clickable phrase is inserted into the full sentence as a format argument, so its
    // position depends on the translation.
    val fullText = stringResource(
        R.string.authorization_marketing_communications_agree_first_part,
        clickablePartText
    )
    // Splitting on the phrase recovers the text before and after it. If the formatted string lacks
    // the phrase, both parts become empty and only the phrase is shown.
    val firstPart = fullText.substringBefore(clickablePartText, "")
    val secondPart = fullText.substringAfter(clickablePartText, "")
    return buildAnnotatedString {
        append(firstPart)
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.getAccentBlueContent())) {
            append(clickablePartText)
        }
        append(secondPart)
    }
}
