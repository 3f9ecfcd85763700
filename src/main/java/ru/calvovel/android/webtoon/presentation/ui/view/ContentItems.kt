/*
 * Draws the three states of a webtoon page slot at a height the caller supplies: a loaded bitmap,
 * a loading placeholder, and an error placeholder with a retry control. All three fill the full
 * width and take the given height, so replacing one with another keeps the slot the same size. The
 * error view keeps its own remembered flag that swaps the retry icon for a spinner once the icon
 * is tapped.
 */
package ru.calvovel.android.webtoon.presentation.ui.view

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.feature.webtoon.R

@Composable
fun ContentImage(
    image: Bitmap,
    modifier: Modifier = Modifier,
    height: Dp
) {
    // FillBounds stretches the bitmap to the full width and the given height without keeping its
    // aspect ratio, so a height out of proportion with the bitmap distorts the image.
    Image(
        bitmap = image.asImageBitmap(),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun ErrorImage(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp
) {
    // The flag is never reset here, so after a tap the spinner stays until this view leaves the
    // composition or the caller shows a different item.
    val state = remember { mutableStateOf(false) }
    // The placeholder drawable is painted behind the content at full width, so the icon or spinner
    // sits centred on top of it.
    Column(
        modifier = modifier
            .paint(
                painterResource(id = R.drawable.webtoon_empty_state),
                contentScale = ContentScale.FillWidth
            )
            .fillMaxWidth()
            .height(height),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!state.value) {
            Image(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        // Show the progress indicator while the retry runs
                        state.value = true
                        onRetryClick()
                    }
                    .size(56.dp)
            )
        } else {
            // Uses the same 56 dp size as the refresh icon, so swapping one for the other does not
            // shift the layout.
            CircularProgressIndicator(
                modifier = Modifier.size(56.dp),
                color = getContentGray2(MaterialTheme.colorScheme),
                strokeWidth = 4.dp,
                trackColor = getContentGray1(MaterialTheme.colorScheme),
                strokeCap = StrokeCap.Round
            )
        }
    }
}

@Composable
fun LoadingImage(
    height: Dp,
    modifier: Modifier = Modifier
) {
    // Uses the same drawable and FillWidth scaling as the error background, so the loading and
    // error slots look alike apart from the retry control.
    Image(
        painter = painterResource(id = R.drawable.webtoon_empty_state),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        contentScale = ContentScale.FillWidth
    )
}
