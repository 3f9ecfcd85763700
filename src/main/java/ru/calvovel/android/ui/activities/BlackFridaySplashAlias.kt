package ru.calvovel.android.ui.activities

/**
 * Splash-экран страничек Чёрной пятницы
 */
class BlackFridaySplashAlias
