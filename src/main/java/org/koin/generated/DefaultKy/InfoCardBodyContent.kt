/*
 * Lays out an info card's body as a padded row: a weighted column of up to three text lines, then
 * the click indicator. The first line shows the amount followed by an optional hint, the second
 * the label followed by a description, and the third a colored status. Each line is skipped when
 * its main text is null or blank. The hint and description are measured as they are drawn and
 * dropped once they overflow. The enabled state and the click handler go to the amount, label and
 * status texts.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Must be called inside a ColumnScope. endPadding is applied only to the row's end side, while the
 * other three sides use the content padding.
 */
@Composable
private fun ColumnScope.InfoCardBodyContent(
    endPadding: androidx.compose.ui.unit.Dp,
    isExpanded: Boolean,
    label: String?,
    amount: String?,
    status: String?,
    onActionClick: ((ClickAction?) -> Unit)?,
    hint: String?,
    isEnabled: MutableState<Boolean>,
    iconTint: ColorFilter?,
    description: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = Dimens.contentPadding,
                top = Dimens.contentPadding,
                end = endPadding,
                bottom = Dimens.contentPadding,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width left after the indicator. heightIn keeps
        // it at least rowMinHeight tall, and Center arrangement centers shorter content vertically
        // within that height.
        Column(
            modifier = Modifier
                .heightIn(min = Dimens.rowMinHeight)
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Max sizes the row to its tallest child, so the hint box can be
            // centered against the amount text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets the amount shrink when the hint needs room, but
                // never stretches it past its own width.
                amount?.takeIf { it.isNotBlank() }?.let { amountText ->
                    Box(
                        modifier = Modifier
                            .heightIn(min = Dimens.textMinHeight)
                            .weight(1f, fill = false),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A null onActionClick becomes an empty lambda, so the text always gets a
                        // handler and taps on it simply do nothing.
                        TextCollection.infoCardTitleText(
                            text = amountText,
                            modifier = Modifier.align(Alignment.CenterStart),
                            titleTextColor = DesignSystemColors.userInfoText,
                            enabled = isEnabled.value,
                            onActionClick = onActionClick ?: {},
                        )
                    }
                }

                // Set once the hint no longer fits; reset when the hint changes
                val hintHidden = remember(hint) { mutableStateOf(false) }

                // Once the callback sets hintHidden, this branch drops the field. No further
                // measure then runs, so the hint stays hidden until remember(hint) creates a fresh
                // state.
                if (!hint.isNullOrBlank() && !hintHidden.value) {
                    Box(
                        modifier = Modifier
                            .heightIn(min = Dimens.textMinHeight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The hint receives the amount as backgroundText and gets no click handler
                        // or enabled flag, unlike the amount text.
                        InfoCardText.textField(
                            text = hint,
                            backgroundText = amount,
                            modifier = Modifier
                                .height(Dimens.iconSize)
                                .align(Alignment.Center)
                                .padding(start = Dimens.titleStartPadding),
                            onTextMeasure = { result ->
                                if (!result.hasVisualOverflow) return@textField
                                hintHidden.value = true
                            },
                            iconTint = iconTint
                        )
                    }
                }
            }
            // Top padding spacingSmall is added only when an amount line sits above; without an
            // amount the label starts flush.
            label?.takeIf { it.isNotBlank() }?.let { valueText ->
                Row(
                    modifier = Modifier
                        .padding(
                            top = if (!amount.isNullOrBlank())
                                Dimens.spacingSmall
                            else Dimens.spacingZero
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .heightIn(min = Dimens.descriptionMinHeight)
                            .weight(1f, fill = false),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        TextCollection.infoCardValueText(
                            text = valueText,
                            modifier = Modifier,
                            enabled = isEnabled.value,
                            onActionClick = onActionClick ?: {},
                        )
                    }

                    // Keyed on label, not description, so a new description under the same label
                    // keeps an earlier hidden state. This callback writes the overflow result
                    // directly, but a hidden field leaves composition, so the value only resets to
                    // false when label changes.
                    val descriptionHidden = remember(label) { mutableStateOf(false) }
                    if (!descriptionHidden.value) {
                        // description is passed without a blank check, so this field is composed
                        // whenever the label line shows, even when description is null.
                        InfoCardText.textField(
                            text = description,
                            backgroundText = label,
                            modifier = Modifier
                                .height(Dimens.iconSize)
                                .align(Alignment.CenterVertically)
                                .padding(start = Dimens.spacingSmall),
                            onTextMeasure = { result ->
                                descriptionHidden.value = result.hasVisualOverflow
                            },
                            iconTint = iconTint
                        )
                    }
                }
            }
            // The status is lowercased before matching, so the fixed phrase matches in any letter
            // case and gets the warning color. Every other status gets grey, a lighter shade in
            // the dark theme than in the light one.
            status?.takeIf { it.isNotBlank() }?.let { statusText ->
                val statusColor = when (statusText.lowercase()) {
                    "ожидает оплаты" -> DesignSystemColors.descriptionInfoCardWarning
                    else -> if (ColorSchemeSelector.isDarkTheme()) Color(0xFF8A8B8C) else Color(0xFF6A7273)
                }
                // The status gets spacingMedium above it when either the amount or the label line
                // is shown, otherwise no top padding.
                TextCollection.infoCardDescriptionText(
                    text = statusText,
                    modifier = Modifier
                        .heightIn(min = Dimens.statusMinHeight)
                        .padding(
                            top = if (!label.isNullOrBlank() || !amount.isNullOrBlank()) Dimens.spacingMedium else Dimens.spacingZero
                        ),
                    descriptionTextColor = statusColor,
                    enabled = isEnabled.value,
                    onActionClick = onActionClick ?: {},
                )
            }
        }
        // Passes the outer RowScope, so the indicator is placed after the weighted text column at
        // the row's end; isExpanded is forwarded unchanged.
        ShowClickIndicatorIfClickable(this, isExpanded)
    }
}
