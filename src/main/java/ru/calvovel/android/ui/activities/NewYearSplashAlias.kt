package ru.calvovel.android.ui.activities

/**
 * Splash-экран страничек Нового года
 */
class NewYearSplashAlias
