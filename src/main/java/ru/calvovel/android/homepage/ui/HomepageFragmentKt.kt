package ru.calvovel.android.homepage.ui
