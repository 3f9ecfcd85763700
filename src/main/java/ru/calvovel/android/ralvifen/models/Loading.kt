package ru.calvovel.android.ralvifen.models

object Loading : State()
