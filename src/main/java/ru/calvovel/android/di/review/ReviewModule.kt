package ru.calvovel.android.di.review

import app.ui.lambdas.MultiLambdaFunction
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

// The module's definitions live in the shared lambda class, picked by its index.
fun reviewModule(): LazyModule = lazyModule { MultiLambdaFunction(4).invoke(this) }
