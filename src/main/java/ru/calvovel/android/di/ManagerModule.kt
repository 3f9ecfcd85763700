package ru.calvovel.android.di

import org.koin.dsl.module

/**
 * Koin module for manager bindings, built with the eager module builder.
 */
fun managerModule() = module {

}
