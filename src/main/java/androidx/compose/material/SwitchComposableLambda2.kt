/*
 * Chooses one of five composable bodies by the integer kind and runs it against the single
 * captured value, cast to the type that body needs. Kinds 0 to 3 are matched directly, and any
 * other value falls through to the draft-frequency notification. A captured value of the wrong
 * type for its kind throws a ClassCastException at the cast. Kind 2 returns the resolved string or
 * null; the other kinds are used for what they draw.
 */
package androidx.compose.material

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavEntry
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyBlockViewHolder
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.NotificationBlock
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

/**
 * Shared composable content bound to a captured value; [kind] selects which content is drawn.
 */
class SwitchComposableLambda2(val captured: Any?, val kind: Int) {

    /**
     * This is needed because the type arguments of the casts to a composable lambda, State<Int?>
     * and StateFlow cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(): Any? {
        return when (kind) {
            // Column holding the bottom drawer content
            0 -> {
                val content = captured as @Composable ColumnScope.() -> Unit
                // Column supplies the ColumnScope receiver that the captured content requires.
                Column {
                    content()
                }
            }
            // Content of a navigation entry
            1 -> (captured as NavEntry<*>).Content()
            // Resolved message text, or null when no message is set
            2 -> {
                // Reading value during composition makes this recompose when the resource id
                // changes; a null id gives null instead of a string.
                val messageRes = captured as State<Int?>
                messageRes.value?.let { stringResource(it) }
            }
            // Delete icon of a bookmark card
            3 -> {
                val colors = captured as LitresReaderColors
                Icon(
                    imageVector = ImageVector.vectorResource(ru.calvovel.android.reader.uikit.R.drawable.ic_reader_bookmark_delete),
                    contentDescription = stringResource(ru.calvovel.android.audio.R.string.bookmark_menu_remove),
                    modifier = Modifier.size(24.dp),
                    tint = colors.accent
                )
            }
            // Draft update frequency notification
            else -> {
                val holder = captured as DraftUpdateFrequencyBlockViewHolder
                // The holder's itemState field is read by reflection and collected with the
                // lifecycle, so collection pauses while the lifecycle is below its active state
                // and the last value is kept.
                val state = (DraftUpdateFrequencyBlockViewHolder::class.java.getDeclaredField("itemState").apply { isAccessible = true }.get(holder) as kotlinx.coroutines.flow.StateFlow<ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyAdapterItem?>).collectAsStateWithLifecycle()
                val modifier = Modifier.padding(horizontal = 16.dp)
                val icon = ru.calvovel.android.design.R.drawable.ic_calendar
                // With no item or no text, this returns before drawing, so nothing appears; the
                // flow stays collected, so a later item recomposes it.
                val text = state.value?.text ?: return Unit
                NotificationBlock(
                    modifier,
                    icon,
                    text,
                    MaterialTheme.colorScheme.backgroundAccent
                )
            }
        }
    }
}
