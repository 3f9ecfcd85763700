package ru.calvovel.android.foundation.booklist.data
