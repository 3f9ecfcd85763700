package ru.calvovel.android.store.data
