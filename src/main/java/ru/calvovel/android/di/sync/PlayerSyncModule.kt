/*
 * Builds the Koin module for text and audio sync in the player: eleven factory definitions and one
 * view-model definition, each backed by its own Function2 class that pulls constructor arguments
 * from the resolving Scope. Nothing is created when the module is built. A definition runs only
 * when its type is requested, so the order of declarations here does not matter.
 */
package ru.calvovel.android.di.sync

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel

fun playerSyncModule(): Module = module {
    // With no explicit type argument, a factory is keyed by the return type of its Function2, and
    // every request for that type yields a new instance.
    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x6())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x7())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x8())

    factory(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x9())

    // The type argument keys this definition by the LoadSyncedBookLauncher interface, so a request
    // for LoadSyncedBookLauncherImpl itself would not match it.
    factory<LoadSyncedBookLauncher>(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x10())

    factory<TextAndAudioSyncOnboardingLauncher>(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedFactoryOfDefaultClosure0x11())

    // bind also registers PlayerSyncViewModel as a secondary type that resolves through this same
    // definition.
    viewModel(definition = PlayerSyncModulePlayerSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1()) bind PlayerSyncViewModel::class
}
