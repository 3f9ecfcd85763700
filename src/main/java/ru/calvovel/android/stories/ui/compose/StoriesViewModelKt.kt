package ru.calvovel.android.stories.ui.compose
