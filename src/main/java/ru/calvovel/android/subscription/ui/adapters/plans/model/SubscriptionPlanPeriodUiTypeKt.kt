package ru.calvovel.android.subscription.ui.adapters.plans.model
