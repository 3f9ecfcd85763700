/*
 * Declares the homepage scope name constant and the Koin module built from a
 * HomepageScopeModuleDeclaration instance.
 */
package ru.calvovel.android.homepage.di

import androidx.compose.animation.core.HomepageScopeModuleDeclaration
import org.koin.core.module.Module
import org.koin.dsl.module

const val HOMEPAGE_TAB_LIST_SCOPE = "homepage_tab_list_scope"

val homepageScopeModule: Module = module(moduleDeclaration = HomepageScopeModuleDeclaration(10))
