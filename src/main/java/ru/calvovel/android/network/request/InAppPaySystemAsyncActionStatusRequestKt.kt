package ru.calvovel.android.network.request
