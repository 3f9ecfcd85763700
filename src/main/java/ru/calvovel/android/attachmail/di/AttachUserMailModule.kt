package ru.calvovel.android.attachmail.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.attachmail.AttachUserMailEffectHandler
import ru.calvovel.android.attachmail.AttachUserMailReducer
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.attachmail.presentation.AttachMailInputCodeViewModel
import ru.calvovel.android.attachmail.presentation.confirm.ConfirmMailViewModel
import ru.calvovel.android.attachmail.presentation.edit.EditMailViewModel
import ru.calvovel.android.attachmail.scenario.ValidateMailScenario
import ru.calvovel.tea.StateHandlerLogger

/**
 * AttachMailAnalytics is registered outside the scope, so any component can resolve it. Everything
 * else below is reachable only within an AttachUserMailStateHandler scope.
 */
fun attachUserMailModule(): Module = module {
    factory<AttachMailAnalytics>(
        definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    // The effect handler, reducer and validation scenario are factories, so each lookup builds a
    // new instance. The state handler and logger are scoped, so one instance is shared for the
    // life of the scope.
    scope<AttachUserMailStateHandler> {
        factory<AttachUserMailEffectHandler>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
        )
        factory<AttachUserMailReducer>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x2()
        )
        factory<ValidateMailScenario>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedFactoryOfDefaultClosure0x1x3()
        )
        // All three view models resolve this one scoped instance, which lets the edit, confirm and
        // code-input screens share state.
        scoped<AttachUserMailStateHandler>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x1()
        )
        scoped<StateHandlerLogger>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedScopedOfDefaultClosure0x1x2()
        )
        // View models are declared inside the scope, so they must be requested from that scope and
        // not from the root.
        viewModel<EditMailViewModel>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x1()
        )
        viewModel<ConfirmMailViewModel>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x2()
        )
        viewModel<AttachMailInputCodeViewModel>(
            definition = AttachUserMailModuleAttachUserMailModuleLambdaInlinedViewModelOfDefaultClosure0x1x3()
        )
    }
}
