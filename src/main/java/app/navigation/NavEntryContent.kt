/*
 * Builds Compose content lambdas for navigation. The main one is a decorator that gives each
 * navigation entry its own ViewModel scope. The decorator gets a ViewModelStoreHolder from the
 * given store through obtainHolder and keeps one child store per content key inside it, so
 * clearing the holder clears all of them.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.text.decapitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.navigation3.`ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`
import androidx.navigation3.runtime.NavEntry
import androidx.savedstate.compose.LocalSavedStateRegistryOwner

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodScreen

/**
 * Entries that share a content key reuse the same child store, so their ViewModels stay in the
 * holder's map after the entry leaves composition.
 */
fun createViewModelStoreNavEntryDecorator(vmStore: ViewModelStore): @Composable (NavEntry<*>) -> Unit =
    { navEntry ->
        val holder = obtainHolder(vmStore)
        val store = holder.stores.getOrPut(navEntry.contentKey) { ViewModelStore() }
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val childOwner = remember {
            // remember keeps one owner for this entry's composition, pairing the current
            // saved-state owner with the entry's store.
            `ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`(savedStateRegistryOwner, store)
        }
        CompositionLocalProvider(
            LocalViewModelStoreOwner provides childOwner
        ) {
            // Inside this block, ViewModel lookups resolve against the entry's own store, not the
            // outer one.
            navEntry.Content()
        }
    }

// Lower-cases the first range of the text only; later ranges are kept as they are
fun decapitalizeFirstRange(localeList: LocaleList): (String, Int, Int) -> String =
    { text, start, end ->
        if (start == 0) {
            text.substring(start, end).decapitalize(localeList)
        } else {
            text.substring(start, end)
        }
    }

fun freePeriodAlreadyActivatedContent(
    navigator: ComposeFeatureNavigator
): @Composable (ComposeScreen.FreePeriodAlreadyActivated) -> Unit =
    {
        FreePeriodScreen(navigator)
    }
