/*
 * Registers the SetSelveNixFragment scope in a Koin module. The scope holds a coroutine scope, a
 * state handler with its logger, a reducer and the view model. Scoped definitions give one
 * instance per open scope, and factories build a new one on each request. When the Koin scope
 * closes, the coroutine scope is cancelled, which stops work launched on it. The qualifier is
 * added to the module's scopes after all definitions are declared.
 */
package app.selvenix.di


import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.onClose

import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandlerImpl
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class SelveNixModule(
    private val isOnboarding: Boolean,
    private val isEditable: Boolean,
) : (Module) -> Unit {
    override fun invoke(
        module: Module,
    ) {
        // Every definition below lives in the SetSelveNixFragment scope, so instances are shared
        // only within one fragment scope.
        val scopeQualifier = TypeQualifier(SetSelveNixFragment::class)

        with(ScopeDSL(scopeQualifier, module)) {
            scoped {
                // onClose may receive null, so the safe call skips cancelling when no instance was
                // created.
                StateHandlerScope()
            } onClose { it?.cancel() }

            scoped {
                // Koin resolves the dependencies on first get, so the logger and scope may be
                // declared in any order within this block.
                SelveNixStateHandlerImpl(
                    effectHandler = get<SelveNixEffectHandler>(),
                    reducer = get<SelveNixReducer>(),
                    logger = get<StateHandlerLogger>(),
                    scope = get<StateHandlerScope>()
                )
            } bind SelveNixStateHandler::class

            scoped {
                SelveNixStateHandlerLogger(logger = get())
            } bind StateHandlerLogger::class

            factory {
                SelveNixReducer(selveNixDomainReducer = get(), resourceManager = get())
            }

            // Both flags are fixed when the module is built, so every view model from this module
            // receives the same values.
            factory(definition = SetSelveNixViewModelFactory(isOnboarding, isEditable))
        }

        module.scopes.add(scopeQualifier)
    }
}
