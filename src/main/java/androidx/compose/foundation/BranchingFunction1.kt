/*
 * Dispatches one of several unrelated single-argument actions by the case number a, with b as the
 * value fixed at construction and p0 as the call argument. Each branch casts b and p0 to the types
 * its case expects, so a mismatched pair fails with ClassCastException on the first cast. Some
 * branches return a produced value (a dispose handle, a list of prerequisite ids, a click event);
 * the rest return Unit after a side effect. Nothing is shared between calls beyond the two
 * constructor fields.
 */
package androidx.compose.foundation

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.lifecycle.MediatorLiveData
import androidx.navigation3.runtime.EntryProviderScope
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.DependencyDao_Impl
import kotlin.Unit
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.readernew.ui.components.selection.SELECTION_PALETTE
import ru.calvovel.android.sharemanager.ShareManagerImpl
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import ru.calvovel.android.ui.infoforlogin.presentation.infoForLoginNavGraph

class BranchingFunction1(
    val b: Any?,
    val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        // Any a outside 0..6 falls to the else branch, which treats b as a ShareManagerImpl.
        when (a) {
            0 -> {
                val tooltipState = b as BasicTooltipState
                val disposableScope = p0 as DisposableEffectScope
                // The DisposableEffectScope argument is only cast; the dispose object is built
                // from the tooltip state alone through the reflective helper below.
                return `BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`(tooltipState)
            }
            1 -> {
                val mediator = b as MediatorLiveData<Any?>
                // Forwards the incoming value to the mediator as it is, so any value, including
                // null, is set.
                mediator.setValue(p0)
                return Unit
            }
            2 -> {
                val workSpecId = b as String
                val connection = p0 as SQLiteConnection
                val companion = DependencyDao_Impl.Companion
                // Lists the prerequisite ids of the work spec whose id is held in b; reading the
                // DAO companion just above does not affect the query.
                val statement: SQLiteStatement =
                    connection.prepare("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")
                val list = try {
                    // Index 1 fills the query's single ? placeholder; an id with no dependency
                    // rows yields an empty list, not null.
                    statement.bindText(1, workSpecId)
                    val result = ArrayList<String>()
                    // Each step() moves to the next row and returns false after the last one;
                    // column 0 is prerequisite_id, the only selected column.
                    while (statement.step()) {
                        result.add(statement.getText(0))
                    }
                    result
                } finally {
                    // The finally closes the statement even when binding or stepping throws, so a
                    // failing query does not leave it open.
                    statement.close()
                }
                return list
            }
            3 -> {
                val bookViewHolder = b as BookViewHolder
                val artContent = p0 as ArtContent
                // (R8 read BookViewHolder.$stable here; the read had no effect.)
                // List name and position are read from the holder when the click happens, so a
                // holder rebound since then reports its current values.
                return UserEvent.ArtEvent.OnClick(
                    artContent,
                    bookViewHolder.listName,
                    bookViewHolder.sourceInternalHistory,
                    bookViewHolder.contentPosition,
                    // pageNumber and contentType keep their defaults (the compiled call's mask 144).
                    responseModelTag = null,
                    responseModelName = null,
                )
            }
            4 -> {
                val receiveContentNode = b as ReceiveContentNode
                val dragAndDropEvent = p0 as DragAndDropEvent
                // Asks the node to request drag-and-drop permission for this event; nothing is
                // returned from the request, and the branch returns Unit.
                receiveContentNode.dragAndDropRequestPermission(dragAndDropEvent)
                return Unit
            }
            5 -> {
                val composeFeatureNavigator = b as ComposeFeatureNavigator
                val entryProviderScope = p0 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Registers the info-for-login entries on the provider scope passed in, handing
                // them the captured navigator.
                entryProviderScope.infoForLoginNavGraph(composeFeatureNavigator)
                return Unit
            }
            6 -> {
                val function = b as Function1<Any?, Any?>
                val index = p0 as Int
                // p0 indexes SELECTION_PALETTE, and the first element of the Pair there is passed
                // to the callback; an index out of range throws before the callback runs.
                function.invoke((SELECTION_PALETTE.get(index) as Pair<*, *>).first)
                return Unit
            }
            else -> {
                val shareManager = b as ShareManagerImpl
                val throwable = p0 as Throwable
                // The throwable is only cast, so every failure closes the progress dialog the same
                // way, whatever its type.
                shareManager.progressDialogProvider.closeProgressDialog()
                return Unit
            }
        }
    }
}

/** BasicTooltipBox's DisposableEffect onDispose result for [state] (the library's inlined onDispose object), built by reflection. */
private fun `BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`(state: BasicTooltipState): Any =
    Class.forName("androidx.compose.foundation.BasicTooltipKt\$BasicTooltipBox\$lambda\$1\$0\$\$inlined\$onDispose\$1")
        .getDeclaredConstructor(BasicTooltipState::class.java).apply { isAccessible = true }.newInstance(state)
