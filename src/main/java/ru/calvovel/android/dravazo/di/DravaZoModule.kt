/*
 * Declares the Koin module for this feature, mapping each type to a definition that builds it.
 * Three definitions are singletons, built on the first request and shared after that; the rest are
 * factories that build a new object on every get. Factory closures such as those for the use cases
 * take the resolving Scope and a ParametersHolder and pull their constructor arguments from that
 * scope by type. So the dependency graph is walked only at resolution time, and a missing
 * definition shows up then, not when the module loads. Two definitions also register an interface
 * through bind, and two come from casting dispatcher objects to Definition.
 */
package ru.calvovel.android.dravazo.di

import androidx.compose.material.ModuleBlockDispatcher
import app.lambdas3.LambdaDispatcher9
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.dravazo.domain.DravaZoFullInfoRepository
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.presentation.DravaZoListViewModel
import ru.calvovel.android.dravazo.presentation.ShortennedFlowOfferListViewModel

fun dravaZoModule(): Module = module {
    // Single definition: created once on first request and then shared. The bind also registers it
    // under DravaZoFullInfoRepository, so asking for the interface returns that same instance.
    single(definition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind DravaZoFullInfoRepository::class
    // Factory definitions start here: each get runs the closure again and yields a fresh object,
    // so consumers of these types share no state through them.
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // The cast only checks at run time that the dispatcher is a two-argument function. Its result
    // type is not verified here, so a mismatch surfaces only when the instance is resolved as
    // DravaZoPriceFormatter.
    @Suppress("UNCHECKED_CAST")
    factory<DravaZoPriceFormatter>(definition = ModuleBlockDispatcher(3) as Definition<DravaZoPriceFormatter>)
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    // This factory builds GetDravaZoFullInfoScenarioImpl, and bind also registers it under
    // GetDravaZoFullInfoScenario. Consumers that depend on the interface therefore receive a new
    // Impl on each request.
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16()) bind GetDravaZoFullInfoScenario::class
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x19())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x23())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x24())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x25())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x26())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x27())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x28())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x29())
    // new resolves every constructor parameter of DravaZoListViewModel with get from this scope.
    // Adding a constructor argument therefore needs a matching definition, or resolution fails.
    factory<DravaZoListViewModel> { new(::DravaZoListViewModel) }
    // Two more singletons, each built once on first request and reused afterwards.
    single(definition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single(definition = DravaZoModuleDravaZoModuleLambdaInlinedSingleOfDefaultClosure0x3())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x30())
    @Suppress("UNCHECKED_CAST")
    factory<ShortennedFlowOfferListViewModel>(definition = LambdaDispatcher9(2) as Definition<ShortennedFlowOfferListViewModel>)
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x31())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x32())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x33())
}
