/*
 * Renders the body of a subscription-freeze screen in Compose: a title row with an optional close
 * icon, a three-step vertical timeline (today, resume date, next payment) and a closing note.
 * FreezeSubscriptionContent is the public entry point; it passes dates from
 * FreezeSubscriptionUiState and the close callback down to private composables. Each timeline item
 * is a Row whose left 24 dp column paints a strip with an icon, while TimelineDescription shows
 * the bold title and the description beside it. The items are stacked with no gaps, so their
 * strips form one continuous bar whose colors come from theme extensions and four private getters.
 */
package ru.calvovel.android.subsciption.freeze.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.core.utils.extensions.capitalizeFirst
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun FreezeSubscriptionContent(
    isExpanded: Boolean,
    callbacks: FreezeSubscriptionCallbacks,
    uiState: FreezeSubscriptionUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(isExpanded, callbacks.onCloseClick)
        LitresSpacer(16.dp)
        // The three items must stay adjacent and in this order: the today strip and the resume
        // item's outer box both use backgroundAccentNew, and the resume gradient ends on the same
        // color the next-payment gradient starts with. Adding spacing or reordering them would
        // show seams in the bar.
        TodayTimelineItem()
        ResumeDateTimelineItem(uiState.resumeDate)
        NextPaymentTimelineItem(uiState.nextPaymentDate)
        LitresSpacer(12.dp)
        // The note is a formatted string resource with nextPossibleFreezeDate as its argument, so
        // the date text is used as given by the state.
        Text(
            text = stringResource(R.string.freeze_unfreeze_anytime_description, uiState.nextPossibleFreezeDate),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
private fun Header(isExpanded: Boolean, onCloseClick: () -> Unit) {
    // The title takes weight(1f), so it gets all the width left after the optional icon and wraps
    // rather than pushing the icon out. When isExpanded is false, neither the close icon nor its 4
    // dp gap is composed, and the title spans the full row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.freeze_subscription_title),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title1
        )
        if (isExpanded) {
            LitresSpacer(4.dp)
            ClickableIcon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_ab_close),
                contentDescription = stringResource(R.string.reader_label_close),
                tint = MaterialTheme.colorScheme.contentSecondary,
                onClick = onCloseClick
            )
        }
    }
}

@Composable
private fun NextPaymentTimelineItem(date: String) {
    // height(IntrinsicSize.Min) measures the row at its children's minimum intrinsic height. This
    // gives the weighted boxes on the left a bounded height that matches the text block, instead
    // of stretching without limit.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val scheme = MaterialTheme.colorScheme
        // The two boxes share the column height equally through weight(1f). For example, an 80 dp
        // row gives two 40 dp halves. The upper half fades from the border color to the middle
        // color, and the lower half fades from the middle color to the end color, so the join
        // between them has no visible step.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .weight(1f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                scheme.resumeAndNextPaymentTimelineIndicatorBorderColor,
                                scheme.nextPaymentTimelineIndicatorMiddleColor
                            )
                        )
                    ),
                contentAlignment = Alignment.TopCenter
            ) {
                // The refresh icon sits 12 dp down, the same as the text's top padding, so it
                // lines up with the date title.
                Icon(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(20.dp),
                    painter = painterResource(ru.calvovel.android.design.R.drawable.ic_refresh_20_blue),
                    contentDescription = null,
                    tint = scheme.contentOnAccent
                )
            }
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .weight(1f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                scheme.nextPaymentTimelineIndicatorMiddleColor,
                                scheme.nextPaymentTimelineIndicatorEndColor
                            )
                        )
                    )
            )
        }
        LitresSpacer(18.dp)
        TimelineDescription(
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, bottom = 14.dp),
            title = date,
            description = stringResource(R.string.freeze_next_payment)
        )
    }
}

@Composable
private fun ResumeDateTimelineItem(date: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val scheme = MaterialTheme.colorScheme
        // The outer box fills the whole row height with the flat accent color, which continues the
        // today strip above it. The inner gradient box starts 10 dp lower with rounded top
        // corners, so the accent shows around those corners and the gradient looks like a new
        // segment.
        Box(
            modifier = Modifier
                .width(24.dp)
                .fillMaxHeight()
                .background(
                    color = scheme.backgroundAccentNew
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(24.dp)
                    .fillMaxHeight()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                scheme.resumeDateTimelineIndicatorStartColor,
                                scheme.resumeAndNextPaymentTimelineIndicatorBorderColor
                            )
                        ),
                        shape = RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp
                        )
                    )
            )
            // The icon is drawn after the gradient box in the same TopCenter Box, so it paints on
            // top. Its 16 dp offset places it 6 dp inside the gradient's start.
            Icon(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(16.dp),
                painter = painterResource(ru.calvovel.android.design.R.drawable.ic_unlock),
                contentDescription = null,
                tint = scheme.contentOnAccent
            )
        }
        LitresSpacer(18.dp)
        TimelineDescription(
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, bottom = 14.dp),
            title = date,
            description = stringResource(R.string.freeze_resume_subscription_title)
        )
    }
}

@Composable
private fun TimelineDescription(modifier: Modifier, title: String, description: String) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyL
        )
        Text(
            text = description,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
    }
}

@Composable
internal fun TodayTimelineItem() {
    // The 8 dp top padding comes after the intrinsic-height modifier, so it adds space above the
    // strip rather than inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val scheme = MaterialTheme.colorScheme
        // Corner radii of 24 dp on a 24 dp-wide box exceed half the width. Compose clamps them to
        // 12 dp, which gives the bar a semicircular top. This box is the visual start of the whole
        // timeline.
        Box(
            modifier = Modifier
                .width(24.dp)
                .fillMaxHeight()
                .background(
                    color = scheme.backgroundAccentNew,
                    shape = RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp
                    )
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            // The lock icon uses accentBlueContent on the light accent background, while the other
            // two items tint their icons with contentOnAccent over the darker gradients.
            Icon(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(16.dp),
                painter = painterResource(ru.calvovel.android.design.R.drawable.ic_lock),
                contentDescription = null,
                tint = scheme.accentBlueContent
            )
        }
        LitresSpacer(18.dp)
        TimelineDescription(
            modifier = Modifier
                .weight(1f)
                .padding(top = 4.dp, bottom = 14.dp),
            title = stringResource(R.string.today).capitalizeFirst(),
            description = stringResource(R.string.freeze_subscription_description)
        )
    }
}

private val ColorScheme.resumeDateTimelineIndicatorStartColor: Color
    @Composable get() = if (isLight) Color(0xFF7E7EDF) else Color(0xFF8586C6)

/**
 * The same border color ends the resume gradient and starts the next-payment gradient, so the
 * boundary between those two rows matches exactly.
 */
private val ColorScheme.resumeAndNextPaymentTimelineIndicatorBorderColor: Color
    @Composable get() = if (isLight) Color(0xFF7272D9) else Color(0xFF7173C3)

/**
 * The middle color is shared by both halves of the next-payment column. It is the bottom of the
 * upper gradient and the top of the lower one.
 */
private val ColorScheme.nextPaymentTimelineIndicatorMiddleColor: Color
    @Composable get() = if (isLight) Color(0xFF6A6AD6) else Color(0xFF6668C1)

/**
 * The end color is where the timeline bar finishes at the bottom of the next-payment item, with a
 * different value for light and dark schemes.
 */
private val ColorScheme.nextPaymentTimelineIndicatorEndColor: Color
    @Composable get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF010B28)
