package ru.calvovel.android.di

import org.koin.dsl.module

/**
 * Koin module for image-related bindings, built with the eager module builder.
 */
fun imageModule() = module {

}
