package ru.calvovel.android.reader.entities
