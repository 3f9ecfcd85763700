/*
 * Renders a promotional card whose gradient rounded background and outer margin come from
 * gradientBackgroundModifier, and whose arrangement depends on the width it is given.
 * SubscriptionAdvantageBlock measures the available width and picks a stacked layout (title,
 * description, image) or a side-by-side layout (text beside image). Both layouts show the same two
 * string resources and the same drawable.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun SubscriptionAdvantageBlock(modifier: Modifier = Modifier) {
    // BoxWithConstraints exposes the incoming maxWidth, so the layout choice follows the space
    // this block receives, not the screen size.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        // Widths strictly above 609dp get the row layout. For example, 610dp gives a row, while
        // 609dp or a 400dp phone gets the column.
        if (maxWidth > 609.dp) AdvantageRowLayout() else AdvantageColumnLayout()
    }
}

@Composable
fun AdvantageColumnLayout() {
    Column(
        modifier = gradientBackgroundModifier(Modifier)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.subscription_usable_player_and_reader_title),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.title3
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(R.string.subscription_usable_player_and_reader_description),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.bodyM
        )
        LitresSpacer(16.dp)
        // With fillMaxWidth and ContentScale.FillWidth, the image stretches to the card's inner
        // width and its height scales to keep the aspect ratio.
        Image(
            painter = painterResource(ru.calvovel.android.subscription.R.drawable.subscription_advantage_item),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
fun AdvantageRowLayout() {
    Row(
        modifier = gradientBackgroundModifier(Modifier)
            .height(IntrinsicSize.Max)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Column(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 32.dp
                )
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.subscription_usable_player_and_reader_title),
                color = MaterialTheme.colorScheme.contentOnAccent,
                style = LitresTextStyles.title3
            )
            LitresSpacer(16.dp)
            Text(
                text = stringResource(R.string.subscription_usable_player_and_reader_description),
                color = MaterialTheme.colorScheme.contentOnAccent,
                style = LitresTextStyles.bodyM
            )
        }
        // A fixed 48dp gap separates the text column from the image.
        LitresSpacer(48.dp)
        // Here the image has no size modifier and is drawn at its intrinsic size.
        Image(
            painter = painterResource(ru.calvovel.android.subscription.R.drawable.subscription_advantage_item),
            contentDescription = null
        )
    }
}

@Composable
fun gradientBackgroundModifier(modifier: Modifier): Modifier {
    // Padding is applied before the background, so the gradient is inset 16dp horizontally and
    // 32dp vertically, acting as an outer margin. Padding added by callers after this modifier
    // lands inside the gradient.
    return modifier
        .padding(
            horizontal = 16.dp,
            vertical = 32.dp
        )
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(Color(0xFF4D4DCC), Color(0xFF3333B2))
            ),

            shape = RoundedCornerShape(24.dp)
        )
}
