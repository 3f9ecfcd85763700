/*
 * Draws an 82dp-high tappable achievements banner with rounded corners. The entry composable wraps
 * it in the app theme. The banner box layers a full-size Canvas under BannerContent: a row with
 * two lines of text on the left, two overlapping images, and a chevron on the right. The only
 * state is the caller's click lambda, which is passed down to the clickable modifier. All text and
 * icon colors come from MaterialTheme, so the banner must be composed inside the theme.
 */
package ru.calvovel.android.profile.presentation.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.profile.R

@Composable
fun AchievementsFakedoorViewHolderLayout(onAchievementsClick: () -> Unit) {
    // The contentOnAccent colors read further down come from this theme's color scheme, so the
    // banner is always composed inside it.
    LitresTheme(false) {
        AchievementsDecoration(onClick = onAchievementsClick)
    }
}

@Composable
fun AchievementsDecoration(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here. Padding comes first, so the gradient starts inside the 16dp
    // margins. Clip comes before clickable, so the press ripple stays within the 12dp corners. The
    // clip also trims any child drawn outside the box.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .fillMaxWidth()
            .height(82.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF3C3CC4),
                        Color(0xFF6666BE)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Declared before BannerContent, so whatever achievementsDraw paints sits beneath the text
        // and images. It fills the whole 82dp box.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            onDraw = { achievementsDraw() }
        )

        BannerContent()

    }
}

@Composable
fun AchievementsDescription(modifier: Modifier) {
    // The caller supplies the width through weight. The column fills the banner's height and
    // centers its two texts vertically, with 16dp of start padding.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.fakedoor_achievements),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.bodyM.copy(
                fontWeight = FontWeight.Bold
            )
        )
        LitresSpacer(4.dp)
        // Capped at two lines so a long translation cannot grow past the fixed banner height.
        Text(
            text = stringResource(id = R.string.fakedoor_achievements_get_rewards),
            color = MaterialTheme.colorScheme.contentOnAccent,
            style = LitresTextStyles.capture,
            maxLines = 2
        )
    }
}

@Composable
fun BannerContent() {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f hands the text whatever width is left after the image box and arrow are
        // measured. Long text therefore wraps instead of pushing the images off-screen.
        AchievementsDescription(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(21.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both images are anchored at the top-left of this full-height box. Offsets move
                // where they are drawn without changing the layout size, so the box stays as wide
                // as the 70dp image. The star is drawn first, so the second image covers it where
                // they overlap.
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = R.drawable.image_star_achievements),
                        contentDescription = null,
                        modifier = Modifier
                            .size(53.dp)
                            .offset(x = 35.dp, y = (-10).dp)
                    )

                    // With a 30dp offset, this 70dp image reaches 100dp. The outer clip cuts off
                    // the 18dp below the 82dp banner. The rotation turns the image about its own
                    // center.
                    Image(
                        painter = painterResource(id = R.drawable.image_subscription_achievements),
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .offset(0.dp, 30.dp)
                            .rotate(7.64f)
                    )
                }
                // The 16dp end padding keeps the chevron off the rounded edge. The Row's 21dp
                // spacing sets the gap between it and the images.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_mini_right),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.contentOnAccent
                )
            }
        }


    }
}
