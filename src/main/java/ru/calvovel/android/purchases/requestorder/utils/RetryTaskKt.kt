package ru.calvovel.android.purchases.requestorder.utils
