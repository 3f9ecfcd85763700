package ru.calvovel.android.banner
