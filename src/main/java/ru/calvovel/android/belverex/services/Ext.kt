package ru.calvovel.android.belverex.services
