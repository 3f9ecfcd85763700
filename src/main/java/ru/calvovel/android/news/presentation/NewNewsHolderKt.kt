package ru.calvovel.android.news.presentation
