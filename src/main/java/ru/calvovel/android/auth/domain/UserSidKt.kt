package ru.calvovel.android.auth.domain
