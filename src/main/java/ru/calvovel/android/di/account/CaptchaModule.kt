/*
 * Builds a Koin module whose block declares no definitions at all.
 */
package ru.calvovel.android.di.account

import org.koin.core.module.Module
import org.koin.dsl.module

fun captchaModule(): Module = module {
}
