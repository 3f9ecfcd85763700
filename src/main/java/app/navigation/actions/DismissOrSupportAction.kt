/*
 * Holds two unrelated no-argument actions in one callable and picks the branch by kind. Each
 * branch casts target and extra to the types it expects. Kind 0 opens the support screen with a
 * preset subject, and any other kind closes a dialog.
 */
package app.navigation.actions

import android.content.Context

import androidx.compose.runtime.MutableState

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator.PopupTo
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.strings.R

/**
 * The types of target and extra depend on kind, so a wrong pairing fails with ClassCastException
 * only when invoked.
 */
class DismissOrSupportAction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val navigator = target as ComposeFeatureNavigator
                val context = extra as Context
                // Locks the corrupted-book-file subject and drops the current screen from the back
                // stack.
                navigator.show(
                    screen = ComposeScreen.Support(
                        preSelectedTitle = context.getString(
                            R.string.support_subject_corrupted_book_file
                        ),
                        shouldFixPreselectedSubject = true
                    ),
                    popupTo = PopupTo.ClearCurrentFromBackStack
                )
            }
            else -> {
                val hide = target as () -> Unit
                val dialogState = extra as MutableState<Boolean>
                // The state is cleared before hide runs, so hide already sees false.
                dialogState.value = false
                hide.invoke()
            }
        }
    }
}
