/*
 * Declares an empty Koin module for the freeze-subscription feature, which registers no
 * definitions.
 */
package ru.calvovel.android.subsciption.freeze.di

import org.koin.core.module.Module
import org.koin.dsl.module

val freezeSubscriptionModule: Module = module { }
