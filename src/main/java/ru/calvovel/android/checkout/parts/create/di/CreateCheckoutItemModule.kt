/*
 * Registers Koin definitions for checkout item creation: two factories yielding a new object per
 * resolution and one single reused after its first creation, each built by its own function
 * object.
 */
package ru.calvovel.android.checkout.parts.create.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.checkout.parts.create.product.data.CreateCheckoutProductRepositoryImpl
import ru.calvovel.android.checkout.parts.create.product.domain.scenario.CreateSeveralBooksCheckoutItemScenario
import ru.calvovel.android.checkout.parts.create.product.domain.usecase.GetInAppDataUseCase

fun createCheckoutItemModule(): Module = module {
    // Dependencies are looked up when this is resolved, not at registration, so it may need
    // GetInAppDataUseCase declared below.
    factory<CreateSeveralBooksCheckoutItemScenario>(
        definition = CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )

    factory<GetInAppDataUseCase>(
        definition = CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )

    single<CreateCheckoutProductRepositoryImpl>(
        definition = CreateCheckoutItemModuleCreateCheckoutItemModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )
}
