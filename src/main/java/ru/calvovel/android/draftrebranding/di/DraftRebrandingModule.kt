/*
 * Registers a Koin factory that builds a new IsDraftRebrandingEnabledUseCase on each resolve.
 */
package ru.calvovel.android.draftrebranding.di

import org.koin.dsl.module

val draftRebrandingModule = module {

    factory(definition = DraftRebrandingModuleDraftRebrandingModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
