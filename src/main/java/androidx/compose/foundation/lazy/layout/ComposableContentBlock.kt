/*
 * Provides one composable lambda that either forwards to a content composable with the captured c
 * or emits content itself, chosen by a, and always receives the Composer explicitly. Branches 0,
 * 2, 3 and 4 treat b as the caller's changed flags and call their target with bit 0 set, which
 * makes the target run rather than skip. Branch 1 and the fallback branch check the incoming
 * changed flags themselves. When nothing changed they skip to the group end, and they wrap their
 * work in trace events while tracing is on.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.belverex.fragments.subscription.BelverexManagementContent
import ru.calvovel.android.bookcard.presentation.ui.compose.AudioSerialEpisode
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeAdapterItem
import ru.calvovel.android.customdebug.xmltocompose.personTexts
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.CountBadges
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import textutils.TextJoiner

/**
 * Composable content block taking the composer explicitly; [a] selects the content, [c] is the
 * captured value and [b] an integer argument (changed flags or a string resource id).
 */
class ComposableContentBlock(@JvmField val c: Any?, @JvmField val b: Int, @JvmField val a: Int) : (Composer, Int) -> Unit {

    /**
     * Secondary constructor for the fragment content. It fixes a to 1 and keeps b as given.
     */
    constructor(b: Int, c: BelverexFragment) : this(c, b, 1)

    override fun invoke(composer: Composer, changed: Int) {
        when (a) {
            0 -> {
                // Setting bit 0 of the stored flags marks the call as forced, so the wrapped
                // content runs even if its inputs look unchanged.
                LazySaveableStateHolderProvider(
                    c as @Composable (SaveableStateHolder) -> Unit,
                    composer,
                    updateChangedFlags(b or 0b1)
                )
            }

            1 -> {
                val fragment = c as BelverexFragment
                // Executes when the low two bits of changed are anything other than 2, or when bit
                // 0 asks for a forced run. A value of 2 alone means the inputs are unchanged.
                val shouldExecute = composer.shouldExecute((changed and 0b11) != 2, changed and 0b1)
                if (shouldExecute) {
                    // The start and end of the trace are each guarded by isTraceInProgress, so a
                    // trace section opens and closes only while tracing is active.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            219383785,
                            changed,
                            -1,
                            "ru.calvovel.android.belverex.fragments.subscription.BelverexFragment.showBelverexManagement.<anonymous>.<anonymous> (BelverexFragment.kt:173)"
                        )
                    }
                    // The inner content is remembered as a composable lambda, so the same instance
                    // is reused across recompositions instead of being rebuilt each time.
                    LitresTheme(
                        false,
                        null,
                        rememberComposableLambda(
                            -1138812132,
                            true,
                            BelverexManagementContent(b, fragment),
                            composer,
                            54
                        ),
                        composer,
                        384,
                        3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves this group's previously composed content in place.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                AudioSerialEpisode(
                    c as AudioSerialEpisodeAdapterItem,
                    composer,
                    updateChangedFlags(b or 0b1)
                )
            }

            3 -> {
                personTexts(
                    c as ArtContent, composer,
                    updateChangedFlags(b or 0b1)
                )
            }

            4 -> {
                CountBadges(
                    c as TocUiModel,
                    composer,
                    updateChangedFlags(b or 0b1)
                )
            }

            else -> {
                // In this branch c is a label string and b is a string resource id.
                val format = c as String
                if (composer.shouldExecute((changed and 0b11) != 2, changed and 0b1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1675515687,
                            changed,
                            -1,
                            "ru.calvovel.android.recommendationssurvey.presentation.ui.FormatOption.<anonymous> (FormatOption.kt:42)"
                        )
                    }
                    val modifier = Modifier.padding(start = 20.dp)
                    // Passes the label, a three-space string and the resolved resource text to
                    // TextJoiner.join. The resource is looked up through the composer, so the text
                    // is read during composition.
                    val text = TextJoiner.join(format, "   ", stringResource(b, composer, 0))
                    val style = LitresTextStyles.bodyL
                    Text(
                        text, modifier, 0L, null, 0L, null, FontWeight.Normal, null,
                        0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 1572912, 24576, 114620
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in branch 1, nothing new is emitted when the inputs are unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
