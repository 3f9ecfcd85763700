/*
 * Renders the landing header for an active subscription: the shared top block, then a rounded card
 * with a check-mark icon, a bold title and a sentence whose profile anchor is tinted. The public
 * composable only stacks the two parts. Taps on the card's sentence reach the caller as
 * LandingAction.OpenProfileClick through onAction. Test tags mark the card root and its title for
 * UI tests.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.presentation.model.LandingAction

/**
 * This is the public entry point. The caller's modifier is applied to the outer column, which
 * fills the width and centres its children horizontally.
 */
@Composable
@Suppress("LongMethod")
fun LitresSubscriptionLandingSubscriptionActiveTopBlock(
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TopBlock is drawn first so it sits above the card; it receives the theme's primary
        // content color and false.
        TopBlock(MaterialTheme.colorScheme.contentPrimary, false)

        SubscriptionActiveBlock(onAction)
    }
}

@Composable
private fun SubscriptionActiveBlock(
    onAction: (LandingAction) -> Unit
) {
    // Modifier order matters here: the first padding leaves a 24dp margin outside the rounded
    // background, and the later 16dp padding insets the content inside it.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .background(
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.contentOnAccent
            )
            .padding(16.dp)
            .testTag(LitresSubscriptionLandingSubscriptionActiveTopBlockTestTags.SUBSCRIPTION_ACTIVE_ROOT_TAG),
        verticalAlignment = Alignment.Top
    ) {
        // A null description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_check_mark_green_rounded),
            contentDescription = null,
        )

        LitresSpacer(16.dp)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = ru.calvovel.android.strings.R.string.period_subscriptions_top_box_title),
                color = LitresColors.SatGray190,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier.testTag(LitresSubscriptionLandingSubscriptionActiveTopBlockTestTags.SUBSCRIPTION_ACTIVE_TITLE)
            )

            // The click handler covers the whole sentence, not only the tinted anchor, so a tap
            // anywhere on it emits OpenProfileClick.
            Text(
                text = buildAnnotatedString {
                    // The anchor string is passed as the format argument, so the sentence contains
                    // it, and the same text is looked up again to locate it.
                    val fullText: String = stringResource(
                        id = ru.calvovel.android.strings.R.string.period_subscriptions_top_box_profile,
                        stringResource(ru.calvovel.android.strings.R.string.period_subscriptions_top_box_profile_anchor)
                    )
                    val part: String = stringResource(id = ru.calvovel.android.strings.R.string.period_subscriptions_top_box_profile_anchor)

                    // Highlights the profile link inside the full sentence
                    val startIndex: Int = fullText.indexOf(part)
                    // indexOf finds the first occurrence. For example, the sentence "Open your
                    // profile" with the anchor "profile" gives a start of 10 and an exclusive end
                    // of 17.
                    val endIndex: Int = startIndex + part.length

                    append(fullText)

                    // The style range indexes into the text appended just before, so only the
                    // anchor characters get the link color.
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.period_box_profile_link_color),
                        ),
                        start = startIndex,
                        end = endIndex
                    )
                },
                style = LitresTextStyles.bodyM,
                color = LitresColors.SatGray190,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                modifier = Modifier.clickable(onClick = {
                    onAction(LandingAction.OpenProfileClick)
                })
            )
        }
    }
}
