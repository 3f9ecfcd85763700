package ru.calvovel.android.reader.readernew.additional.settings.data.repository
