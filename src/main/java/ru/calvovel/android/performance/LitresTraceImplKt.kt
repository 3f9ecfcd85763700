package ru.calvovel.android.performance
