package ru.calvovel.android.reader.ui.presenters
