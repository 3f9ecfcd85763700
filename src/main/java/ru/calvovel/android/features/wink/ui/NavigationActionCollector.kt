/*
 * Turns each navigation action into a side effect: closing the screen, opening a store page or a
 * terms link, showing the phone attach screen, or closing with a success result. Both close paths
 * unload the wink Koin module before leaving. It is a FlowCollector, so it is meant to be handed
 * to Flow.collect, and each emit runs on the collecting coroutine.
 */
package ru.calvovel.android.features.wink.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.sendResultForPreviousScreen
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.features.wink.di.winkModule
import ru.calvovel.android.features.wink.ui.viewmodel.NavigationAction

class NavigationActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val context: Context,
) : FlowCollector<NavigationAction> {

    override suspend fun emit(value: NavigationAction) {
        when (value) {
            is NavigationAction.CloseScreen -> {
                // Drops the wink definitions from the global Koin context before the screen is
                // popped.
                GlobalContext.unloadKoinModules(winkModule)
                navigator.popBackStackOrClose()
            }
            is NavigationAction.OpenWinkInStore -> {
                // If no installed app handles the primary store URL, startActivity throws
                // ActivityNotFoundException and the fallback URL is tried instead; an exception
                // from that second call is not caught and leaves emit.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(value.appStoreUrls.primaryUrl))
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(value.appStoreUrls.fallbackUrl))
                    )
                }
            }
            is NavigationAction.OpenTermsAndConditions -> {
                navigator.showExternal { Intent(Intent.ACTION_VIEW, Uri.parse(value.url)) }
            }
            is NavigationAction.OpenRalvaNo -> {
                // The action's args are passed unchanged to the phone attach screen.
                navigator.show(
                    screen = ComposeScreen.UserAttach.Phone(args = value.args)
                )
            }
            is NavigationAction.CloseScreenWithSuccess -> {
                // Deliver the result through the back stack if there is a previous entry, otherwise through the host fragment
                if(navigator.navController?.previousBackStackEntry != null) {
                    navigator.sendResultForPreviousScreen(RESULT_WINK_ACTIVATION, true)
                } else {
                    // On this path the flag goes into a bundle under RESULT_VALUE_WINK_ACTIVATION,
                    // so a listener for RESULT_WINK_ACTIVATION on the host fragment's manager must
                    // read it from that key.
                    navigator.hostFragment.setFragmentResult(
                        RESULT_WINK_ACTIVATION,
                        bundleOf(RESULT_VALUE_WINK_ACTIVATION to true)
                    )
                }

                // This is the same teardown as CloseScreen, run only after the result has been
                // delivered.
                GlobalContext.unloadKoinModules(winkModule)
                navigator.popBackStackOrClose()
            }
        }
    }

    private companion object {
        /**
         * Both delivery paths use this request key, so listeners must match this exact string.
         */
        const val RESULT_WINK_ACTIVATION = "WINK_ACTIVATION_RESULT"
        const val RESULT_VALUE_WINK_ACTIVATION = "WINK_ACTIVATION_RESULT_VALUE"
    }
}
