/*
 * Runs one of three deferred actions, chosen by branch, and reads its three untyped arguments as
 * the types that branch needs. Branch 0 gives a callback a string experiment updated with the
 * current text. Branch 1 reports the chosen person and then navigates back. Any other branch value
 * builds a Compose stack trace from a slot writer and an error context.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.runtime.tooling.buildTrace
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks

@OptIn(ComposeToolingApi::class)
class BranchingAction(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val branch: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // Each argument must hold the type its branch casts it to, or a cast can throw
        // ClassCastException.
        when (branch) {
            0 -> {
                // The copy takes its value from the text state as it is when invoke runs, so the
                // callback gets the edited text, not the text from when this action was built.
                return (firstArg as (RemoteConfigExperiment.StringExperiment) -> Unit).invoke(
                    (secondArg as RemoteConfigExperiment.StringExperiment).copy(
                        value = (thirdArg as MutableState<String>).value
                    )
                )
            }

            1 -> {
                val it = firstArg as FollowPersonItem.PersonData?
                val navigateBack = secondArg as () -> Unit
                val callbacks = thirdArg as FollowPersonsCallbacks
                // A null person only skips the click report: navigateBack still runs, so the
                // screen closes in both cases.
                if (it != null) {
                    callbacks.onPersonClicked(it.id)
                }
                navigateBack()
                return Unit

            }

            else -> {
                val anchor = firstArg as GapAnchor?
                val it = secondArg as SlotWriter
                val errorContext = thirdArg as OperationErrorContext
                if (anchor != null) {
                    // Seeking first makes the writer trace start at the anchored group; with a
                    // null anchor the writer keeps its current position.
                    it.seek(anchor)
                }
                val first = it.buildTrace()
                // The offset comes from the last writer frame; an empty writer trace gives null,
                // and the error-context frames are then kept as they are.
                val groupOffset = first.lastOrNull()?.groupOffset
                val second =
                    errorContext.buildStackTrace(groupOffset).let { composeStacktraceFrames ->
                        if (groupOffset != null && composeStacktraceFrames.isNotEmpty()) {
                            // Only the first error-context frame takes the writer offset. For
                            // example, offset 5 and frames [A, B, C] give [A with offset 5, B, C],
                            // which are appended after the writer frames.
                            listOf(
                                composeStacktraceFrames.first().copy(
                                    groupOffset = groupOffset
                                )
                            ).plus(
                                composeStacktraceFrames.drop(1)
                            )
                        } else {
                            composeStacktraceFrames
                        }
                    }
                return ComposeStackTrace(
                    first + second,
                    errorContext.sourceInformationEnabled
                )
            }
        }
    }

}
