package ru.calvovel.android.ralvifen.models

object NoConnection : State()
