package ru.calvovel.android.reader.gesture.selection.utils
