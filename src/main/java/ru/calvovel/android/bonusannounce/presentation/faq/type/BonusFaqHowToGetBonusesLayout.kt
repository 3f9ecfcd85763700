/*
 * Builds a fixed bonus FAQ block with Jetpack Compose. A top-level composable stacks a heading and
 * three section composables in one column. Each section is itself a column: a bold title, then
 * numbered rows. All text comes from string resources, so wording changes go in resources, not
 * code. No state is held or passed; the only ordering is the fixed vertical sequence of calls,
 * with spacer calls between items setting the gaps.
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
import ru.calvovel.android.bonusannounce.presentation.common.RowNumberWithText
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Renders the sections in the order first, online, offline, which differs from the order their
 * functions are declared below, so reordering the declarations changes nothing on screen.
 */
@Composable
fun BonusFaqHowToGetBonusesLayout() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(24.dp)
        Text(
            text = stringResource(id = R.string.bonus_score_how_to_get_bonuses),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title3,
        )
        LitresSpacer(16.dp)
        HowToGetBonusesInLitres()
        LitresSpacer(16.dp)
        HowToGetBonusesInOnlineStore()
        LitresSpacer(16.dp)
        HowToGetBonusesInOfflineStore()
        // The 64.dp value after the last section is four times the 16.dp used between sections,
        // leaving extra room at the bottom of the block.
        LitresSpacer(64.dp)
    }
}

/**
 * Two numbered steps; the numbers passed to RowNumberWithText are literals, so adding a step needs
 * a new string resource and the next number written by hand.
 */
@Composable
fun HowToGetBonusesInLitres() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.bonus_faq_how_to_get_bonuses_litres_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold),
        )
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 1,
            label = R.string.bonus_faq_how_to_get_bonuses_litres_description_1)
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 2,
            label = R.string.bonus_faq_how_to_get_bonuses_litres_description_2)
    }
}

/**
 * Same layout as the other sections but with three steps, numbered 1 to 3.
 */
@Composable
fun HowToGetBonusesInOfflineStore() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Section titles take bodyL with bold weight copied over it, so they stay smaller than the
        // title3 heading of the whole block.
        Text(
            text = stringResource(id = R.string.bonus_faq_how_to_get_bonuses_offline_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold),
        )
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 1,
            label = R.string.bonus_faq_how_to_get_bonuses_offline_description_1)
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 2,
            label = R.string.bonus_faq_how_to_get_bonuses_offline_description_2)
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 3,
            label = R.string.bonus_faq_how_to_get_bonuses_offline_description_3)
    }
}

/**
 * Declared last but rendered second, between the other two sections.
 */
@Composable
fun HowToGetBonusesInOnlineStore() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.bonus_faq_how_to_get_bonuses_online_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Bold),
        )
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 1,
            label = R.string.bonus_faq_how_to_get_bonuses_online_description_1)
        LitresSpacer(16.dp)
        RowNumberWithText(
            number = 2,
            label = R.string.bonus_faq_how_to_get_bonuses_online_description_2)
    }
}
