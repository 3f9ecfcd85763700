package ru.calvovel.android.bookcard.presentation
