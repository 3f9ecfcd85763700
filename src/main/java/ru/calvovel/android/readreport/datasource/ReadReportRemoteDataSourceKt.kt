package ru.calvovel.android.readreport.datasource
