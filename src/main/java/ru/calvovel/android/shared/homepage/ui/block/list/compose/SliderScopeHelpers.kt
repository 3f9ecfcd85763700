/*
 * Gives the composables of one content block a shared ViewModel of type T. A Koin scope is found
 * or created from the block id and the slider qualifier. The ViewModel is then taken from the
 * current ViewModelStoreOwner's store under a key derived from the block, with its definition
 * resolved from that scope.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock

/**
 * Qualifier shared by every slider scope; together with contentBlock.id it names one scope.
 */
const val SLIDER_SCOPE_NAME = "content_block_slider_scope"


/**
 * A View Model instance for slider need to have shared state for one content block.
 * For that we bind View Model for this scope.
 */
@OptIn(KoinExperimentalAPI::class)
@Composable
inline fun <reified T : ViewModel> getScopedSliderViewModel(
    contentBlock: ContentBlock,
    noinline parameters: ParametersDefinition? = null
): T {
    // getOrCreateScope returns the existing scope for the same id and qualifier, so two calls with
    // one block id share a scope.
    val sliderScope: Scope = rememberKoinScope(
        scope = getKoin().getOrCreateScope(
            scopeId = contentBlock.id,
            qualifier = StringQualifier(SLIDER_SCOPE_NAME)
        )
    )
    // The key is the block's hashCode, not its id, so two blocks with the same hashCode share one
    // store entry, and a block whose hashCode changes gets a new ViewModel.
    val key = contentBlock.hashCode().toString()
    // Throws IllegalStateException when no owner is provided in the composition.
    val viewModelStoreOwner = checkNotNull(value = LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The store keeps the instance under key; the scope and parameters are used only when no
    // instance is stored yet.
    val viewModel: ViewModel = resolveViewModel(
        vmClass = T::class,
        viewModelStore = viewModelStoreOwner.viewModelStore,
        key = key,
        extras = defaultExtras(viewModelStoreOwner),
        scope = sliderScope,
        parameters = parameters
    )
    return viewModel as T
}
