/*
 * Puts seven unrelated two-argument bodies into one function class, selected by caseIndex, with
 * captured holding the single value each body closes over. Case 0 handles clip content dropped on
 * a text-field node and returns true. Cases 1, 3, 4 and the default are composable bodies that
 * take a Composer and a changed bitmask and either run or skip. Case 2 updates a transform origin
 * state, and case 5 forwards two layout floats. The casts in every branch throw ClassCastException
 * if the arguments don't match the chosen case.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.readPlainText
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import composecontent.ComposableContentLambda
import ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningViewHolder
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHost
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.follows.ui.layout.FollowPersonsLayout
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles
import ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks
import ru.calvovel.android.follows.ui.viewmodel.SortPersonsType
import ru.calvovel.android.reader.readernew.ui.components.selection.PickerSide
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet

/**
 * Any caseIndex outside 0 to 5 runs the default branch, so callers must pair each index with the
 * captured type that branch casts to.
 */
class TextFieldDecoratorLambda2(val captured: Any?, caseIndex: Int) :
    Function2<Any?, Any?, Any?> {
    val caseIndex = caseIndex

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                val node = captured as TextFieldDecoratorModifierNode
                val clipEntry = p1 as ClipEntry
                val hint = p2 as ClipMetadata

                node.e()
                node.s.clearHandleDragging()
                // Plain text is read before the listener sees the clip; it becomes the result only
                // when the node has no receive-content configuration.
                val clipText = clipEntry.readPlainText()
                val receiveContentConfiguration = node.getReceiveContentConfiguration()
                val res =
                    if (receiveContentConfiguration != null) {
                        // The clip and its metadata are wrapped as drag-and-drop content so the
                        // node's receive-content listener can take what it wants.
                        val transferableContent =
                            TransferableContent(
                                clipEntry,
                                hint,
                                TransferableContent.Source.DragAndDrop,
                            )
                        val unconsumedContent =
                            receiveContentConfiguration
                                .receiveContentListener
                                .onReceive(transferableContent)

                        // Only what the listener leaves unconsumed is inserted: a null return, or
                        // leftover content with no plain text, gives a null result.
                        unconsumedContent?.clipEntry?.readPlainText()
                    } else {
                        clipText
                    }
                // A null result inserts nothing, and non-null text goes to replaceSelectedText;
                // true is returned in both cases.
                res?.let(node.q::replaceSelectedText)

                return true
            }

            1 -> {
                val content = captured as Function2<Composer, Int, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int

                // Compose skip check: with changed = 2 the low two bits equal 0b10, so the first
                // argument is false and the composer may skip; with changed = 1 it is true and the
                // body runs. When skipping, skipToGroupEnd keeps the group's earlier output.
                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    // The start and end events are each guarded by the same tracing check, so they
                    // stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -674640273,
                            changed,
                            -1,
                            "androidx.compose.material.NavigationRailItem.<anonymous>.<anonymous> (NavigationRail.kt:215)",
                        )
                    }

                    // The captured content is composed with the theme's caption style, centred, so
                    // its text picks up that style.
                    ProvideTextStyle(
                        MaterialTheme.typography.caption.copy(
                            textAlign = TextAlign.Center
                        ),
                        content,
                        composer,
                        0,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val transformOrigin = captured as MutableState<TransformOrigin>

                // The origin is derived from the two rectangles passed in and written to the
                // captured state, so readers of that state see the new value on their next read.
                transformOrigin.value = calculateTransformOrigin(p1 as IntRect, p2 as IntRect)

                return Unit
            }

            3 -> {
                val snackbarHostState = captured as SnackbarHostState
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1828821827,
                            changed,
                            -1,
                            "ru.calvovel.android.customdebug.logs.presentation.DebugLogsLayout.<anonymous> (DebugLogsScreen.kt:118)",
                        )
                    }

                    // Hosts the captured snackbar state in the app's snackbar host composable,
                    // passing null as its second argument.
                    LitresSnackbarHost(snackbarHostState, null, composer, 0, 2)

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val persons = captured as ArrayList<Nothing>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 0x2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2085596559,
                            changed,
                            -1,
                            "ru.calvovel.android.follows.ui.layout.FollowPersonsLayoutPreview.<anonymous> (FollowPersonsLayout.kt:274)",
                        )
                    }
                    // Renders the follows layout with eleven no-op callbacks, the captured persons
                    // as a persistent list, only the READER role selected and recently-updated
                    // sorting, so the layout shows without any real actions wired in.
                    FollowPersonsLayout(
                        FollowPersonsCallbacks(
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                        ),
                        persons.toPersistentList(),
                        false,
                        null,
                        false,
                        setOf(FollowPersonsRoles.READER).toPersistentSet(),
                        false,
                        SortPersonsType.SORT_RECENTLY_UPDATED,
                        false,
                        composer,
                        114847104,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val onLayout =
                    captured as Function3<PickerSide, Float, Float, Unit>
                // The side is fixed to END; only the two floats vary, and they are passed in the
                // order received.
                onLayout.invoke(
                    PickerSide.END,
                    p1 as Float,
                    p2 as Float,
                )
                return Unit
            }

            else -> {
                val viewHolder = captured as DrugContentWarningViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 0x2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            322958118,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningViewHolder.<anonymous> (DrugContentWarningViewHolder.kt:21)",
                        )
                    }
                    // Wraps the view holder's content in the app theme; rememberComposableLambda
                    // keeps one lambda instance per composition position, so the theme gets the
                    // same content object across recompositions.
                    LitresTheme(
                        false,
                        null,
                        rememberComposableLambda(
                            -1322181357,
                            true,
                            ComposableContentLambda(viewHolder, 2),
                            composer,
                            54,
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        384,
                        3,
                    )

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
