/*
 * Renders the landing header for an active subscription: the shared TopBlock on top, then a
 * rounded card with a green check icon, a bold title and a profile line. Tapping the profile line
 * calls onTopBoxOpenProfile on the callback. The profile line is one annotated string built from a
 * format resource and an anchor resource, with only the anchor span recoloured.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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

@Composable
public fun LitresSubscriptionLandingSubscriptionActiveTopBlock(
    callback: LitresSubscriptionLandingTopItemCallback
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopBlock(MaterialTheme.colorScheme.contentPrimary, false)
        SubscriptionActiveBlock(callback)
    }
}

@Composable
fun SubscriptionActiveBlock(
    callback: LitresSubscriptionLandingTopItemCallback
) {
    // Padding order matters here. The outer 24dp horizontal padding insets the card before the
    // background is drawn. The inner 16dp padding then sits inside the rounded background.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .background(MaterialTheme.colorScheme.contentOnAccent, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        // With no content description, accessibility services skip the check icon.
        Image(
            painter = painterResource(R.drawable.ic_check_mark_green_rounded),
            contentDescription = null
        )
        LitresSpacer(16.dp)
        Column {
            Text(
                text = stringResource(R.string.period_subscriptions_top_box_title),
                color = LitresColors.SatGray190,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = LitresTextStyles.bodyM
            )
            // The clickable modifier covers the whole text, not just the highlighted anchor, so a
            // tap anywhere on the line opens the profile.
            Text(
                modifier = Modifier.clickable { callback.onTopBoxOpenProfile() },
                // Only the anchor part of the text is highlighted as a link
                text = buildAnnotatedString {
                    // The anchor string fills the format argument of the profile resource, which
                    // is how the anchor ends up inside fullText for the search below.
                    val fullText = stringResource(
                        R.string.period_subscriptions_top_box_profile,
                        stringResource(R.string.period_subscriptions_top_box_profile_anchor)
                    )
                    val anchorText = stringResource(R.string.period_subscriptions_top_box_profile_anchor)
                    val startIndex = fullText.indexOf(anchorText)
                    // addStyle takes an exclusive end index, so the span covers exactly the
                    // anchor. For example, an anchor of length 7 found at index 13 gives the range
                    // 13 to 20.
                    val endIndex = anchorText.length + startIndex
                    append(fullText)
                    addStyle(
                        SpanStyle(color = colorResource(R.color.period_box_profile_link_color)),
                        startIndex,
                        endIndex
                    )
                },
                color = LitresColors.SatGray190,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                style = LitresTextStyles.bodyM
            )
        }
    }
}
