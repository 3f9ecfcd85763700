package ru.calvovel.android.shared.homepage.ui.holders.draftinfo
