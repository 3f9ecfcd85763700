/*
 * Builds the marketing consent sentence with its clickable phrase coloured in the accent blue. It
 * formats the phrase into the full string, then splits the result around that phrase.
 */
package ru.calvovel.android.authorization.presentation.root

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.strings.R

@Composable
internal fun agreementText(): AnnotatedString {
    val agreementTextPart2 =
        stringResource(R.string.authorization_marketing_communications_agree_second_clickable_part)
    // The full agreement text embeds the clickable part via a format argument
    val agreementTextPart1 =
        stringResource(R.string.authorization_marketing_communications_agree_first_part, agreementTextPart2)
    val firstPart = agreementTextPart1.substringBefore(agreementTextPart2, "")
    val secondPart = agreementTextPart2
    val thirdPart = agreementTextPart1.substringAfter(agreementTextPart2)

    val agreementText = buildAnnotatedString {
        append(firstPart)
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.accentBlueContent
            )
        ) {
            append(secondPart)
        }
        append(thirdPart)
    }
    return agreementText
}
