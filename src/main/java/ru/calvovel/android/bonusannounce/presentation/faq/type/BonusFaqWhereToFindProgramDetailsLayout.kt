/*
 * Renders one FAQ answer as a vertical column: a heading, a description paragraph, then a tappable
 * link line, separated by fixed spacers. Tapping the link passes its displayed text to
 * onFullBonusRulesClick, so opening the rules is left to whoever supplies that callback.
 */
package ru.calvovel.android.bonusannounce.presentation.faq.type

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun BonusFaqWhereToFindProgramDetailsLayout(onFullBonusRulesClick: (url: String) -> Unit) {
    // Resolved once, so the text shown on screen and the value passed on click are always the same
    // string.
    val whereToFindLink = stringResource(id = R.string.bonus_faq_where_to_find_full_terms_link)
    Column {
        LitresSpacer(height = 24.dp)
        Text(
            text = stringResource(id = R.string.bonus_score_where_to_find_full_terms),
            style = LitresTextStyles.title3,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(height = 16.dp)
        Text(
            text = stringResource(id = R.string.bonus_faq_where_to_find_full_terms_description),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        // No spacer precedes the link, so it sits directly under the description, and the whole
        // text line is the click target.
        Text(
            text = whereToFindLink,
            modifier = Modifier
                .clickable { onFullBonusRulesClick(whereToFindLink) },
            color = MaterialTheme.colorScheme.accentBlueContent,
            style = LitresTextStyles.bodyL,
        )
        // 64 dp of bottom padding closes the section.
        LitresSpacer(height = 64.dp)
    }
}
