/*
 * A single three-argument function object is shared by four lambdas, and the kind decides how the
 * captured value and the arguments are cast. The three composable kinds take a Composer and change
 * flags as their second and third arguments. They wrap their work in trace events while tracing is
 * active. Kind 2 is the snackbar content created by ComposeTextOrSnackbarFunction, and it reads
 * the current snackbar from the captured state instead of from its SnackbarData argument.
 */
package app.compose.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks
import ru.calvovel.android.sequence.ui.reviews.layout.AddReviewButton

// Kind 0 lower-cases a substring, 1 shows the chapter chooser, 2 the error snackbar, any other kind the add review item.
class ReviewAddButtonContent(val captured: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val localeList = captured as LocaleList
                val text = first as String
                val start = second as Int
                val end = third as Int
                // The start index is inclusive and the end index is exclusive: "HELLO" with 0 and
                // 2 gives "HE", then "he"; out-of-range indices throw.
                return text.substring(start, end).toLowerCase(localeList)
            }
            1 -> {
                val navigator = captured as ComposeFeatureNavigator
                val sheet = first as ComposeScreen.ChooseChapterBottomSheet
                val composer = second as Composer
                val changed = third as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1003158578, changed, -1, "ru.calvovel.android.solnovio.ui.solnoVioNavGraph.<anonymous> (SolnoVioBelveToGraph.kt:24)")
                }
                // Kind 1 has no skip check and always composes; the shift moves the sheet's change
                // bits from the first parameter slot into the second, which the mask 0x70
                // isolates.
                ChooseChapterScreen(navigator, sheet, null, composer, (changed shl 3) and 0x70, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            2 -> {
                val state = captured as SnackbarHostState
                val data = first as SnackbarData
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1139591963, changed, -1, "ru.calvovel.android.reviews.ui.compose.write.ErrorSnackbar.<anonymous>.<anonymous> (ErrorSnackbar.kt:28)")
                    }
                    // The snackbar shown comes from the state, so the data argument is unused
                    // here.
                    val currentSnackbarData = state.currentSnackbarData
                    if (currentSnackbarData == null) {
                        // Each branch gets its own replace group key, so switching between no
                        // snackbar and a snackbar replaces the group instead of mismatching slots.
                        composer.startReplaceGroup(2132378184)

                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2132378185)
                        // Any visuals that aren't a LitresSnackbarVisual throw ClassCastException
                        // here.
                        val visual = currentSnackbarData.visuals as LitresSnackbarVisual
                        // On tablets the snackbar is capped at 360dp wide; elsewhere it spans the
                        // full width.
                        val modifier = if (composer.consume(LocalContext).isTablet) Modifier.widthIn(max = 360.dp) else Modifier.fillMaxWidth()
                        LitresSnackbar(currentSnackbarData.visuals.message, modifier, null, visual.isErrorMsg, 0L, null, composer, 0, 52)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val callbacks = captured as SequenceReviewsCallbacks
                val scope = first as LazyItemScope
                val composer = second as Composer
                var changed = third as Int
                // When the scope's change bits are unset, the composer compares the scope: 0x4
                // marks it changed and 2 marks it unchanged.
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 0x4 else 2)
                }
                // The mask 0x13 covers the scope bits together with the force bit, so the body can
                // be skipped only when that pattern equals 18.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2068412951, changed, -1, "ru.calvovel.android.sequence.ui.reviews.layout.ReviewsLazyColumn.<anonymous>.<anonymous>.<anonymous> (SequenceReviewsDataLayout.kt:150)")
                    }
                    LitresSpacer(scope, 16.dp, composer, (changed and 0xe) or 0x30)
                    // Tapping the button calls onAddReviewClick from the page callbacks.
                    AddReviewButton(callbacks.pageCallbacks.onAddReviewClick, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
