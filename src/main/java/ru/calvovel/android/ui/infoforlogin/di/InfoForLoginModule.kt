package ru.calvovel.android.ui.infoforlogin.di

import androidx.compose.foundation.k_2
import org.koin.core.module.Module
import org.koin.dsl.module

/** The info-for-login screen and its scope. */
fun infoForLoginModule(): Module = module { k_2(5).invoke(this) }
