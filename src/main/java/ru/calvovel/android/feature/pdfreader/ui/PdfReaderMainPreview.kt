package ru.calvovel.android.feature.pdfreader.ui
