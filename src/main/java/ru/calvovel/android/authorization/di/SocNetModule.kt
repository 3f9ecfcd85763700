package ru.calvovel.android.authorization.di

import androidx.compose.animation.core.v0_2
import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations are supplied by a shared generated lambda class.
fun socNetModule(): Module = module(moduleDeclaration = v0_2(6))
