/*
 * Renders a countdown-style timer block in Jetpack Compose: a bold heading over a row of four
 * digit tiles split by a colon, with pluralized hour and minute captions beneath. FourthBookTimer
 * stacks the heading above Clock, which reads the four digit fields of TimerData and draws each
 * digit with NumberCell. No state is kept here, so the display changes only when it is recomposed
 * with new TimerData. RedeemButton stands apart and just forwards clicks to the caller.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.TimerData
import ru.calvovel.android.strings.R

@Composable
fun FourthBookTimer(modifier: Modifier = Modifier, data: TimerData) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        LitresSpacer(16.dp)
        Text(
            text = stringResource(id = R.string.four_book_time_is_limited),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(16.dp)
        // Clock is a ColumnScope extension, so its digit row, spacer and caption row stack
        // vertically inside this Column.
        Clock(data)
    }
}

/**
 * Disabled colors equal the enabled ones, so the button looks the same whether enabled or not, and
 * its empty content lambda draws no label.
 */
@Composable
fun RedeemButton(onClick: () -> Unit) {
    val shape = RoundedCornerShape(4.dp)
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(vertical = 16.dp),
        shape = shape,
        colors = ButtonColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = MaterialTheme.colorScheme.secondary,
            disabledContentColor = MaterialTheme.colorScheme.onSecondary
        )
    ) { }
}

@Composable
private fun ColumnScope.Clock(data: TimerData) {
    // Digits are laid out as hours tens, hours units, colon, minutes tens, minutes units, each
    // pair split by 6dp and the colon padded by 4dp on both sides.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        NumberCell(data.h1Val)
        LitresSpacer(6.dp)
        NumberCell(data.h2Val)
        LitresSpacer(4.dp)
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = ":",
            textAlign = TextAlign.Center,
            color = LitresColors.DarkOrchid,
            fontSize = 33.sp
        )
        LitresSpacer(4.dp)
        NumberCell(data.m1Val)
        LitresSpacer(6.dp)
        NumberCell(data.m2Val)
    }
    LitresSpacer(8.dp)
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.width((4 * 48 + 6 * 2 + 16).dp)
    ) {
        Text(
            modifier = Modifier
                .weight(1F),
            text = pluralStringResource(id = R.plurals.four_book_hours_plural, count = data.h1Val * 10 + data.h2Val),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture,
            textAlign = TextAlign.Center
        )
        LitresSpacer(16.dp)
        Text(
            modifier = Modifier
                .weight(1F),
            text = pluralStringResource(id = R.plurals.four_book_minutes_plural, count = data.m1Val * 10 + data.m2Val),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one 48x58dp tile; Box children paint in order, so the shading and notches sit beneath the
 * digit text.
 */
@Composable
internal fun NumberCell(value: Int) {
    Box(
        modifier = Modifier
            .width(48.dp)
            .height(58.dp)
            .background(LitresColors.DarkOrchid),
        contentAlignment = Alignment.TopStart
    ) {
        // A 3x10dp translucent notch centered on the left edge, matched by the one on the right
        // edge below.
        Box(
            Modifier
                .width(3.dp)
                .height(10.dp)
                .background(LitresColors.Transparent_40)
                .align(Alignment.CenterStart)
        )

        Box(
            Modifier
                .width(3.dp)
                .height(10.dp)
                .background(LitresColors.Transparent_40)
                .align(Alignment.CenterEnd)
        )
        // Shades the top 29dp, exactly half of the 58dp tile height, so the tile reads as split
        // across its middle.
        Box(
            Modifier
                .height(29.dp)
                .fillMaxWidth()
                .background(LitresColors.Transparent_10)
        )
        // fillMaxSize followed by wrapContentSize(Center) centers the text in the whole tile, and
        // turning off font padding keeps the 43sp digit from sitting off-center vertically.
        Text(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            text = value.toString(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentOnAccent,
            fontSize = 43.sp,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}
