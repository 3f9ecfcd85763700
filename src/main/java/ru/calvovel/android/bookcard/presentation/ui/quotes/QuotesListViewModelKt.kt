package ru.calvovel.android.bookcard.presentation.ui.quotes
