package ru.calvovel.android.customdebug.di.deeplink

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.customdebug.presentation.deeplink.DeeplinkGeneratorViewModel

val deeplinkGeneratorModule = module {

    // One shared generator, exposed through its interface.
    singleOf(::OtsDeeplinkGeneratorImpl) bind OtsDeeplinkGenerator::class

    // The view model gets its dependencies by type from the scope; params are not used.
    viewModel { params ->
        DeeplinkGeneratorModuleDeeplinkGeneratorModuleLambdaInlinedViewModelOfDefaultClosure0x1()
            .invoke(this, params) as DeeplinkGeneratorViewModel
    }
}
