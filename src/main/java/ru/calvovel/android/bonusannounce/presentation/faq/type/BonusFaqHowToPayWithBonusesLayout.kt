/*
 * Renders a static FAQ answer about paying with bonuses: a heading, an intro paragraph, then three
 * titled sections, each as string-resource text in the theme's primary content color. The
 * top-level composable stacks these in one start-aligned Column, separated by fixed spacers. Each
 * section composable is its own Column with a bold title over a body paragraph. Nothing takes
 * parameters or holds state, so the output depends only on the string resources and the theme.
 */
package ru.calvovel.android.bonusannounce.presentation.faq.type

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun BonusFaqHowToPayWithBonusesLayout() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // A 24dp gap comes before the heading; 16dp separates each later block, and 64dp follows
        // the last one.
        LitresSpacer(24.dp)

        Text(
            text = stringResource(R.string.bonus_score_how_to_pay_with_bonuses),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3
        )
        // The heading uses title3, while the section titles below use bold bodyL, so the heading
        // outranks them visually.
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_description),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(16.dp)

        // Sections appear in this call order, with online before offline, whatever order the
        // functions are declared in below.
        HowToPayWithBonusesInLitres()
        LitresSpacer(16.dp)

        HowToPayWithBonusesInOnline()
        LitresSpacer(16.dp)

        HowToPayWithBonusesInOffline()
        // Arrangement.Top adds no spacing of its own, so this spacer is the only space after the
        // last section.
        LitresSpacer(64.dp)
    }
}

/**
 * Bold comes from copying bodyL with a new weight, so the title matches the body text size and
 * differs only in weight.
 */
@Composable
fun HowToPayWithBonusesInLitres() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_litres_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold)
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_litres_description),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

/**
 * Has the same title, 16dp gap and body structure as the other two sections; only the string
 * resources differ.
 */
@Composable
fun HowToPayWithBonusesInOffline() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_offline_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold)
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_offline_description),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

/**
 * Has the same structure as the offline section, and is called before it in the parent layout.
 */
@Composable
fun HowToPayWithBonusesInOnline() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_online_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold)
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.bonus_faq_how_to_pay_with_bonuses_online_description),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}
