package ru.calvovel.android.ui.attachlibrary.di

import kotlinx.coroutines.cancel
import org.koin.core.module.Module
import org.koin.dsl.onClose
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryEffectHandler
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryStateHandler
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/** Attaching a library card: the scope holder, the view model and the attach-library scope. */
// The module's declarations (SwitchCaseLambda index 3 and its scope CaseDispatchFunction(2)).
fun attachLibraryModule(): Module = module {
    single(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedViewModelOfDefaultClosure0x1())
    scope(named("attach_library_scope")) {
        // One StateHandlerScope per open scope; closing the scope cancels its coroutines.
        scoped<StateHandlerScope> { StateHandlerScope() } onClose { it?.cancel() }
        scoped(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x1()) bind AttachLibraryStateHandler::class
        scoped(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedScopedOfDefaultClosure0x1x2()) bind StateHandlerLogger::class
        factory(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()) bind AttachLibraryEffectHandler::class
        factory(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x2())
        factory(definition = AttachLibraryModuleAttachLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1x3())
    }
}
