package ru.calvovel.android.network.foundation.models.auth
