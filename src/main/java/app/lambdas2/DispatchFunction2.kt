/*
 * Acts as a two-argument function whose body is chosen by id, with the captured value passed in as
 * a third, leading argument. Ids 0 to 4 have their own body, and any other id uses the
 * draft-frequency content. The bodies read a localized failure message, update a menu's transform
 * origin, save snapshot state with a saver, draw the debug logs top bar, and open a preorder book.
 * The Composer bodies keep their replace groups balanced and bracket their work with trace events
 * only while tracing is active.
 */
package app.lambdas2

import app.di.callComposable
import app.di.callComposableValue
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyContent
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyBlockViewHolder
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsCallbacks
import ru.calvovel.android.customdebug.logs.presentation.NavigationTopBar
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

// Two-argument function whose body is selected by id.
class DispatchFunction2(
    val passed_: Any?,
    val id: Int
) : (Any?, Any?) -> Any? {
    /**
     * Unlike the one-argument dispatcher, the captured value is cast here, before the body runs. A
     * held value that does not fit the id fails before any composer group is opened.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // p2 is cast to Int, so a null changed mask throws here.
            0 -> invoke_0(passed_ as AuthSetNewPasswordFailure?, p1 as Composer, p2 as Int)
            1 -> invoke_1(passed_ as MutableState<TransformOrigin>, p1 as IntRect, p2 as IntRect)
            2 -> invoke_2(passed_ as Saver<Any?, Any>, p1 as SaverScope, p2 as MutableState<Any?>)
            3 -> invoke_3(passed_ as DebugLogsCallbacks, p1 as Composer, p2 as Int)
            4 -> invoke_4(passed_ as PreorderArtsSliderViewHolder, p1 as ArtSliderTileItem, p2 as Int)
            else -> invoke_5(passed_ as DraftUpdateFrequencyBlockViewHolder, p1 as Composer, p2 as Int)
        }
    }

    private fun invoke_0(
        authSetNewPasswordFailure: AuthSetNewPasswordFailure?,
        composer: Composer,
        changed: Int
    ): String? {
        // The outer group opened here is closed just before the return, after the trace end, so
        // every path leaves the composer's group stack balanced.
        composer.startReplaceGroup(-9209974)
        if (isTraceInProgress()) {
            traceEventStart(
                -9209974,
                changed,
                -1,
                "ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayout.<anonymous>.<anonymous> (SetPasswordLayout.kt:124)"
            )
        }

        // Each branch opens a group under its own key. Switching between an Auth failure and
        // anything else, null included, therefore replaces the group's contents instead of reusing
        // them.
        val message: String? = if (authSetNewPasswordFailure is AuthSetNewPasswordFailure.Auth) {
            composer.startReplaceGroup(503653290)
            // stringResource is read inside composition under the inner group, using the resource
            // id the failure maps to.
            val text = callComposableValue(composer, 0) { stringResource(authSetNewPasswordFailure.failure.getStringRes()) }
            composer.endReplaceGroup()
            text
        } else {
            // An empty group is still opened and closed, so the non-Auth path keeps the same group
            // shape with no string read.
            composer.startReplaceGroup(503735316)
            composer.endReplaceGroup()
            null
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return message
    }

    private fun invoke_1(
        transformOrigin: MutableState<TransformOrigin>,
        anchorBounds: IntRect,
        menuBounds: IntRect
    ): Unit {
        // The origin is recomputed from both rectangles on each call and written to the state, so
        // readers always see the latest placement.
        transformOrigin.value = calculateTransformOrigin(anchorBounds, menuBounds)
        return Unit
    }

    private fun invoke_2(
        saver: Saver<Any?, Any>,
        scope: SaverScope,
        state: MutableState<Any?>
    ): MutableState<Any?> {
        // Only snapshot-backed states can be saved here, because the mutation policy is read from
        // them; any other MutableState throws.
        if (state !is SnapshotMutableState<*>) {
            throw IllegalArgumentException(
                "If you use a custom MutableState implementation you have to write a custom Saver and " +
                "pass it as a saver param to rememberSaveable()"
            )
        } else {
            // Only the inner value goes through the saver. The result is wrapped in a new state
            // that keeps the original's policy: a state holding 5 becomes a new state holding the
            // saver's output for 5.
            val saved = with(saver) { scope.save(state.value) }
            @Suppress("UNCHECKED_CAST")
            val policy = state.policy as SnapshotMutationPolicy<Any?>
            return mutableStateOf(saved, policy)
        }
    }

    private fun invoke_3(
        callbacks: DebugLogsCallbacks,
        composer: Composer,
        changed: Int
    ): Unit {
        // With changed = 2 the first argument is false, and the composer may skip to the group
        // end. With changed = 0 or 1 it is true, and the body runs.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -65512059,
                    changed,
                    -1,
                    "ru.calvovel.android.customdebug.logs.presentation.DebugLogsLayout.<anonymous> (DebugLogsScreen.kt:120)"
                )
            }

            // The trailing Int arguments are Compose change and default masks and must match the
            // callee's parameter order.
            // This version's DebugLogsLayout top bar.
            callComposable(composer, 0) {
                // The top bar's navigation icon calls the callbacks' onDismiss directly.
                NavigationTopBar(
                    text = "Debug logs",
                    onNavIconClick = callbacks.onDismiss,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        return Unit
    }

    private fun invoke_4(
        holder: PreorderArtsSliderViewHolder,
        artItem: ArtSliderTileItem,
        position: Int
    ): Unit {
        // The tapped tile and its position are passed on with the holder's homeTab and
        // contentBlock.
        holder.viewModel.openBook(artItem, position, holder.homeTab, holder.contentBlock)
        return Unit
    }

    private fun invoke_5(
        holder: DraftUpdateFrequencyBlockViewHolder,
        composer: Composer,
        changed: Int
    ): Unit {
        // Same skip rule as the debug logs body: the low two bits equal to 2 allow a skip, any
        // other value runs the content.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1050927110,
                    changed,
                    -1,
                    "ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyBlockViewHolder.<anonymous> (DraftUpdateFrequencyBlockViewHolder.kt:24)"
                )
            }

            // The theme content is remembered under a fixed key so recomposition reuses the same
            // lambda.
            // This version's holder content (its init setContent body).
            callComposable(composer, 0) {
                // The content reads the holder's itemState each time this body runs, so it always
                // shows the holder's current state.
                DraftUpdateFrequencyContent(
                    itemState = holder.itemState,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        return Unit
    }
}
