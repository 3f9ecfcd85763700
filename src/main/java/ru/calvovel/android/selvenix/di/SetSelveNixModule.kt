package ru.calvovel.android.selvenix.di

import org.koin.dsl.module
import setreadgoal.SetSelveNixModuleDeclaration

/**
 * The flags are captured when the module is created.
 */
fun setSelveNixModule(isYearSelveNix: Boolean, isFirstTime: Boolean) =
    module( moduleDeclaration = SetSelveNixModuleDeclaration(isYearSelveNix, isFirstTime))
