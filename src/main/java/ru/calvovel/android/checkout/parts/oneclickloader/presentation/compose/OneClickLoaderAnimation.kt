/*
 * Plays a Lottie animation from a raw resource in an endless loop at a fixed 214 by 143 dp size.
 * rememberLottieComposition keeps the loaded composition across recompositions. While the
 * composition is still null, nothing is drawn.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ru.calvovel.android.checkout.R

@Composable
fun OneClickLoaderAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        spec =
            LottieCompositionSpec.RawRes(
                R.raw.oneclick_loader_waiting,
            ),
    )

    // The animation never stops by itself and runs for as long as this stays in composition.
    LottieAnimation(
        composition = composition,
        modifier = modifier
            .width(214.dp)
            .height(143.dp),
        iterations = LottieConstants.IterateForever,
    )
}
