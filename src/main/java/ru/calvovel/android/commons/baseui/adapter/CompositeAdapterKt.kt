package ru.calvovel.android.commons.baseui.adapter
