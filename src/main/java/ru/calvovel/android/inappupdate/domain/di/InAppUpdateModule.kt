package ru.calvovel.android.inappupdate.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.calvovel.android.inappupdate.domain.LegacyIsNeedToAskForUpdateUseCase

fun inAppUpdateModule(): Module =
    module {
        factory {
            // A fresh instance is built on every lookup, exposed only as the interface type.
            InAppUpdateModuleInAppUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) as LegacyIsNeedToAskForUpdateUseCase
        }
    }
