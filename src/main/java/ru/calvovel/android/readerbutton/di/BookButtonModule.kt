/*
 * Registers the book button resolver as a Koin single and the click handler as a factory.
 */
package ru.calvovel.android.readerbutton.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun bookButtonModule(): Module = module {

    single(definition = BookButtonModuleBookButtonModuleLambdaInlinedSingleOfDefaultClosure0x1())

    factory(definition = BookButtonModuleBookButtonModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
