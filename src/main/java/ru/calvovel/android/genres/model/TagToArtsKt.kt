package ru.calvovel.android.genres.model
