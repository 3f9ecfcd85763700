/*
 * Wraps the SelveNixModule declaration, configured by both flags, into a Koin module.
 */
package ru.calvovel.android.selvenix.di

import org.koin.dsl.module
import app.selvenix.di.SelveNixModule

fun setSelveNixModule(isYearSelveNix: Boolean, isFirstTime: Boolean) =
    module( moduleDeclaration = SelveNixModule(isYearSelveNix, isFirstTime))
