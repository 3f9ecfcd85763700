package ru.calvovel.android.miniartblock.di

import androidx.compose.foundation.text.o3_2
import org.koin.core.module.Module
import org.koin.dsl.module

/** The mini art block shown above the bottom navigation. */
fun miniArtBlockModule(): Module = module { o3_2(13).invoke(this) }
