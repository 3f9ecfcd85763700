/*
 * Supplies two-argument bodies chosen by kind. Kinds 1 to 3 treat the two arguments as the
 * composer and change flags of a composable call. Kinds 1 and 2 wrap a dispatching content lambda,
 * built around the captured view holder or fragment, in the app theme. Kind 3 renders a clickable
 * text row fed by the holder's item flow. Any other kind reads five dependencies from a Koin scope
 * passed as the first argument and builds a navigator for the captured activity.
 */
package androidx.compose.material3.adaptive.layout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.services.BelverexNavigatorImpl
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.bookcard.presentation.ui.compose.ClickableTexRow
import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowViewHolder
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.xmltocompose.DispatchingFunction2
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtViewHolder
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.follows.ui.layout.FollowCallbackAction
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.user.devices.presentation.UserDevicesFragment

/** Two-argument lambda bodies selected by [kind]; [captured] is the value each body closes over. */
class ThemeContentOrClickableRowLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The suppression covers the casts of remembered lambdas and click actions to function types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // 0 was the adaptive library's own pane-expansion animation step: it sets a member
        // private to the library, the library carries its own copy, and nothing here builds it.
        1 -> {
            // The cast throws ClassCastException when captured is of another type, so each kind
            // works only with the matching captured value.
            val holder = captured as XmlToComposeArtViewHolder
            // The fixed integer given to rememberComposableLambda is the group key under which the
            // content lambda is remembered, and each branch uses its own key.
            invokeComposable(p1, p2) {
                LitresTheme(
                    content = rememberComposableLambda(-1757571356, true, DispatchingFunction2(holder, 0))
                        as @Composable () -> Unit
                )
            }
        }
        2 -> {
            val fragment = captured as UserDevicesFragment
            invokeComposable(p1, p2) {
                LitresTheme(
                    content = rememberComposableLambda(858832666, true, DispatchingFunction2(fragment, 2))
                        as @Composable () -> Unit
                )
            }
        }
        3 -> {
            val holder = captured as ClickableTextRowViewHolder
            invokeComposable(p1, p2) {
                // Nothing is shown until the row has an item
                val value = holder.itemFlow.collectAsStateWithLifecycle().value ?: return@invokeComposable
                // remember builds the click action again only when the holder or the collected
                // item changes, so recompositions with the same item reuse one callback instance.
                val onClick = remember(holder, value) { FollowCallbackAction(1, holder, value) } as () -> Unit
                ClickableTexRow(Modifier.padding(top = 16.dp, bottom = 16.dp), value.text, onClick)
            }
        }
        else -> {
            val activity = captured as AppCompatActivity
            // Here p1 must be a Koin Scope, and p2 is not read.
            val scope = p1 as Scope
            // Each scope.get resolves by type with no qualifier and no parameters, and it fails
            // when the scope has no definition for that type.
            BelverexNavigatorImpl(
                activity,
                scope.get(ShowDialogUseCase::class, null, null),
                scope.get(LTPreferences::class, null, null),
                scope.get(AppNavigator::class, null, null),
                scope.get(AccountDependencyProvider::class, null, null),
                scope.get(NavigatorProvider::class, null, null),
            )
        }
    }

    /** Runs a composable body with the composer and change flags handed to [invoke]. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
