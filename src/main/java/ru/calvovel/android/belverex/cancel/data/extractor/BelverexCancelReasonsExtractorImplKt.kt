package ru.calvovel.android.belverex.cancel.data.extractor
