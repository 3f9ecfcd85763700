package ru.calvovel.android.ui.activities

/**
 * Оригинальный splash-экран приложения
 */
class MainSplashAlias
