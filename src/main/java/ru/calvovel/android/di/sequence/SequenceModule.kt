package ru.calvovel.android.di.sequence

import app.ui.lambdas.MultiLambdaFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's definitions live in the shared lambda class, picked by its index.
fun sequenceModule(): Module =
    module { MultiLambdaFunction(5).invoke(this) }
