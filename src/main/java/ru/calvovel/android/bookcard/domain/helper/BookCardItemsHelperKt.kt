package ru.calvovel.android.bookcard.domain.helper
