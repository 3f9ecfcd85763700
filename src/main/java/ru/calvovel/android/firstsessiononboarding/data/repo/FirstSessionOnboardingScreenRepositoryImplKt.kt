package ru.calvovel.android.firstsessiononboarding.data.repo
