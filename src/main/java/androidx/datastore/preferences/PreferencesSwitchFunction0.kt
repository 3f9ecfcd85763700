/*
 * Runs one of two actions chosen by kind: kind 0 hands a context and a delegate to a static
 * helper, and any other kind opens the PDF bookmark list screen.
 */
package androidx.datastore.preferences

import android.content.Context
import androidx.compose.runtime.State
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.ui.UiState

// Shared lambda holder: [kind] selects which action runs on [target] and [state].
public class PreferencesSwitchFunction0(
  @JvmField val kind: Int,
  @JvmField val target: Any,
  @JvmField val state: Any
) : Function0<Any?> {
  /**
   * The State value is read only when invoked, so the bookmark list opens for the book id current
   * at that moment, not at construction.
   */
  override fun invoke(): Any? = when (kind) {
      0 ->  PreferenceDataStoreSingletonDelegate.a(target as Context, state as PreferenceDataStoreSingletonDelegate)
      else -> {
        (target as ComposeFeatureNavigator).show(ComposeScreen.PdfBookmarkList(
            ((state as State<*>).value as UiState).bookId))
        Unit
      }
    }
}
