/*
 * Holds a captured value and an integer kind, and when invoked casts that value to the type that
 * kind expects before rendering it. The caller must pair them correctly: kind 0 needs a () ->
 * Unit, and any other kind needs a SimpleSubHeaderTextViewHolder. A mismatch throws
 * ClassCastException during composition.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextViewHolder
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.art.PlaceholderContent

// Composable content chosen by kind: 0 is the "read" button, any other kind is the sub header themed content
class SwitchingComposableLambda(
    private val captured: Any?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The captured lambda is passed unchanged as the button's click handler.
                val continueOnClick = captured as () -> Unit
                LitresButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = ru.calvovel.android.strings.R.string.action_read),
                    size = ButtonSize.S,
                    onClick = continueOnClick
                )
            }

            else -> {
                val holder = captured as SimpleSubHeaderTextViewHolder
                LitresTheme {
                    // PlaceholderContent is built from the holder and invoked directly with the
                    // current composer, inside LitresTheme, so it picks up that theme.
                    PlaceholderContent(holder, 1).invoke(currentComposer, 0)
                }
            }
        }
    }
}
