package ru.calvovel.android.ui.infoforlogin.di

import androidx.compose.foundation.k_2
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

/** The info-for-login screen and its scope. */
fun infoForLoginModule(): LazyModule = lazyModule { k_2(5).invoke(this) }
