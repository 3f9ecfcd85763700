package ru.calvovel.android.account

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun UserAccountScope(context: CoroutineContext = Dispatchers.IO): UserAccountScope =
    UserAccountScopeImpl(
            if (context[Job] == null) context + Job() else context,
    )
