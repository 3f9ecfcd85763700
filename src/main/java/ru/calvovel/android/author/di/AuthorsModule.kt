package ru.calvovel.android.author.di

import androidx.compose.material.x8_2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module's declarations are supplied by x8_2(5); that decides which factories below get
 * registered.
 */
val authorsModule: Module = module { x8_2(5).invoke(this) }
