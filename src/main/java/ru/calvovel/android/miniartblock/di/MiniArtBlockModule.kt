package ru.calvovel.android.miniartblock.di

import androidx.compose.foundation.text.o3_2
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/** The mini art block shown above the bottom navigation. */
fun miniArtBlockModule(): LazyModule = lazyModule { o3_2(13).invoke(this) }
