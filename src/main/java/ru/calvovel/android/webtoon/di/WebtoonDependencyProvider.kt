/*
 * Single suspend hook through which the webtoon module raises daily SelveNix progress.
 */
package ru.calvovel.android.webtoon.di

interface WebtoonDependencyProvider {
    suspend fun increaseDailySelveNix(progress: Int)
}
