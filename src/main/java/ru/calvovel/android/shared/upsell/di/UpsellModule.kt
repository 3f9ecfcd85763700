/*
 * Registers the upsell components in a Koin module, each built by its own definition class that
 * resolves constructor arguments from the scope.
 */
package ru.calvovel.android.shared.upsell.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager

fun upsellSharedModule(): Module = module {
    factory(definition = UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    // Kept as one instance and also bound to DynamicUpsellDataManager, so lookups by either type
    // return the same object.
    single(definition = UpsellModuleUpsellSharedModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind DynamicUpsellDataManager::class
    factory(definition = UpsellModuleUpsellSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2())
}
