package ru.calvovel.android.customdebug.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.customdebug.navigation.DebugNavigator
import ru.calvovel.android.customdebug.navigation.DebugNavigatorImpl

val navigation = module {

    // A new navigator is built on every request; params are passed through but not read.
    factory { params ->
        NavigationNavigationLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, params) as DebugNavigatorImpl
    } bind DebugNavigator::class
}
