package ru.calvovel.android.core.domain
