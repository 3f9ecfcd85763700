package ru.calvovel.android.feature.pdfreader.doman.usecases
