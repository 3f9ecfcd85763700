package ru.calvovel.android.tiles.util.glide
