package ru.calvovel.android.user.mybooks.presentation.viewmodel
