package ru.calvovel.android.ralvifen.models

object Complete : State()
