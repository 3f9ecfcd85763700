package ru.calvovel.android.features.wink.ui
