package org.koin.generated.DefaultKy

// Отправляет событие FirstShowEvent с переданными данными
internal suspend fun ELKViewModel.submitFirstShow(payload: ElkUserInfoMini) {
    // Suspends until dispatch finishes handling the event.
    dispatch(event = FirstShowEvent(payload = payload))
}
