package ru.calvovel.android.abonementexclusives.di

import androidx.work.impl.model.DeleteWorkSpecOrBookListScopeLambda
import org.koin.core.module.Module
import org.koin.dsl.module
import app.di.typed

// The module's declarations are supplied by a shared lambda class bound to activityName
fun belverexExclusivesModule(activityName: String): Module =
    module(moduleDeclaration = DeleteWorkSpecOrBookListScopeLambda(activityName, 1).typed())
