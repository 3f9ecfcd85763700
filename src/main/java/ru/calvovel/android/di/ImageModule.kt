package ru.calvovel.android.di

import org.koin.dsl.module

/**
 * Koin module for image-related bindings, built with the eager module builder.
 */
fun imageModule() = module {
    // The module's body is d3(8): the two SVG downloaders, CoversUtils and UrlSvgFixer.
    androidx.compose.material.StatelessSwitchFunction1(8).invoke(this)

}
