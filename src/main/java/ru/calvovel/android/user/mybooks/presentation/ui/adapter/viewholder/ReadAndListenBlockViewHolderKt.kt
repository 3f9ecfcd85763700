package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder
