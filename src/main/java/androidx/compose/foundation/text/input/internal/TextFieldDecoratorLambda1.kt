/*
 * Puts three unrelated one-argument callbacks behind one function type, and caseIndex chooses the
 * body. Index 0 handles a drag-and-drop event on a text-field node, index 1 registers the player
 * settings navigation graph on an entry provider scope, and any other index wraps a reader theme
 * in a select-theme action for a captured dispatcher. Every branch returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.playersettings.navigation.playerSettingsNavGraph
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction

class TextFieldDecoratorLambda1(val captured: Any?, caseIndex: Int) :
    Function1<Any?, Any?> {
    val caseIndex = caseIndex

    override fun invoke(p1: Any?): Any {

        when (caseIndex) {
            0 -> {

                val node = captured as TextFieldDecoratorModifierNode
                val dndEvent = p1 as DragAndDropEvent

                // Permission for dropped content is requested only when the node has a
                // receive-content configuration; without one the event is ignored.
                if (!(node.getReceiveContentConfiguration() == null)) {
                    node.dragAndDropRequestPermission(dndEvent)
                }
                return Unit
            }

            1 -> {
                val navigator = captured as ComposeFeatureNavigator
                val argument = p1 as EntryProviderScope<NavKey>

                argument.playerSettingsNavGraph(navigator)
                return Unit
            }

            else -> {
                val dispatch = captured as Function1<Any?, Any?>
                val themeItem = p1 as ReaderTheme
                dispatch.invoke(SettingsAction.SelectTheme(themeItem))
                return Unit
            }
        }
    }
}
