/*
 * Builds a Koin module that currently declares no definitions.
 */
package ru.calvovel.android.maps.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun internalMapsModule(): Module = module {
}
