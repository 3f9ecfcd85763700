/*
 * Singleton homepage screen type; data object gives it the toString "NewHomepage".
 */
package ru.calvovel.android.utils

data object NewHomepage : HomepageScreenType()
