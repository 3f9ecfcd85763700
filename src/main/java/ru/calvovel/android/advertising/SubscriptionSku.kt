package ru.calvovel.android.advertising
