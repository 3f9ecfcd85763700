package ru.calvovel.android.paper.orderhistory.presentation
