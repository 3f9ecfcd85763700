package ru.calvovel.android.core.models
