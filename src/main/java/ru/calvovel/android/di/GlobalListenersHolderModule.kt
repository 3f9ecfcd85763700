package ru.calvovel.android.di

import org.koin.dsl.module

/**
 * Koin module for global listener holders, declared with the eager module builder.
 */
fun globalListenersHolderModule() = module {

}
