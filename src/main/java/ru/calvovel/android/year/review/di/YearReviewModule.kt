package ru.calvovel.android.year.review.di

import androidx.compose.material3.m5_2
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a new Koin module from the declaration that m5_2 returns for 17.
 */
public fun yearReviewModule(): Module = module { m5_2(17).invoke(this) }
