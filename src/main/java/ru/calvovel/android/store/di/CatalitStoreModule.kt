package ru.calvovel.android.store.di

import androidx.compose.material.ka_2
import org.koin.dsl.module

// Koin definitions of the store feature
val catalitStoreModule = module(moduleDeclaration = ka_2(7))
