package ru.calvovel.android.bookinfo.di

import org.koin.dsl.module

/**
 * Every binding here is a factory, so each get call builds a new instance, and nothing in this
 * module caches one. Koin resolves bindings lazily, so the order of these lines does not affect
 * construction order; a missing dependency surfaces only when it is first requested.
 */
val bookInfoModule = module {
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x19())
}
