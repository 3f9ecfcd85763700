@file:JvmName("BackendAbTestKt")

package ru.calvovel.android.abtesthub

/**
 *   Backend A/B tests in use
 */
val backendAbTestsList: List<BackendAbTest> = listOf(
    BackendAbTest.AbTestSingular(1109),
    BackendAbTest.AbTestSingular(1118),
    BackendAbTest.AbTestRange(1201,1210),
    BackendAbTest.AbTestSingular(1219),
    BackendAbTest.AbTestRange(1222,1226),
    BackendAbTest.AbTestSingular(1117),
    BackendAbTest.AbTestRange(1238,1247),
)
