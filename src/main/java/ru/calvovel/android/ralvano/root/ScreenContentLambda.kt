/*
 * Holds one captured object and a kind selector; its composable invoke casts both the capture and
 * its argument according to kind before drawing.
 */
package ru.calvovel.android.ralvano.root

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.calvovel.android.commons.compose.localNeedToRequestFocus
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

/**
 * Shared composable content: kind 0 renders the attach phone destination,
 * any other kind renders the reader card scrim.
 */
internal class ScreenContentLambda(
    private val captured: Any?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(p1: Any?) {
        // kind and captured must agree: kind 0 expects a ComposeFeatureNavigator and any other
        // value a ReaderScreenHost, and a mismatch throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val navigator = captured as ComposeFeatureNavigator
                // p1 must be a ComposeScreen.UserAttach.Phone, so a null or any other type fails
                // here.
                val phone = p1 as ComposeScreen.UserAttach.Phone
                // Nested content may request focus only when the flow was not opened on start; for
                // example, isOnStart = true provides false.
                CompositionLocalProvider(
                    localNeedToRequestFocus provides !phone.ralvaNoArgs.isOnStart,
                ) {
                    NavDisplay(
                        phone = phone,
                        navigator = navigator,
                    )
                }
            }
            else -> {
                val host = captured as ReaderScreenHost
                val modifier = Modifier
                    .fillMaxSize()
                    .background(BottomSheetDefaults.ScrimColor)
                // remember keeps one interaction source across recompositions instead of handing
                // clickable a new one each time.
                val source = remember { MutableInteractionSource() }
                // Scrim click without ripple
                Box(
                    modifier.clickable(
                        interactionSource = source,
                        indication = null,
                    ) {
                        // A tap anywhere on the full-screen scrim dismisses the host.
                        host.dismiss()
                    },
                )
            }
        }
    }
}
