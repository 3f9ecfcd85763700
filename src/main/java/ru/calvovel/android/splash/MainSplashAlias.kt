package ru.calvovel.android.splash

import androidx.annotation.Keep

/**
 * Empty class which represents alternative launch icon
 */
@Keep
@Suppress("unused")
class MainSplashAlias
