package ru.calvovel.android.bookcard.domain.creator
