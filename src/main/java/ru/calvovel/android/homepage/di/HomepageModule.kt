/*
 * Gathers five Koin modules into one list so the homepage can load them together.
 */
package ru.calvovel.android.homepage.di

import ru.calvovel.android.shared.homepage.di.viewModelsItemModule

fun homepageModule() = listOf(
    homepageScopeModule,
    homepageScopeListModule,
    viewModelsItemModule,
    homepageSlidersScopeModule,
    editorialTabModule
)
