package ru.calvovel.android.paper.bookdetails.ui.viewmodel
