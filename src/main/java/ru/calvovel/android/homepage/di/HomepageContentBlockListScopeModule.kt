package ru.calvovel.android.homepage.di

import org.koin.dsl.module

/**
 * No definitions yet; included by homepageModule.
 */
val homepageSlidersScopeModule = module {
}
