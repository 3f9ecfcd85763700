package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

/**
 * Обработчик изменений состояния токена, используемый для управления авторизацией и связанными действиями.
 *
 * В зависимости от текущего состояния токена запускает обмен токена на транзитный, передаёт событие
 * ссылки в обратный вызов и управляет асинхронной задачей модели.
 *
 * @param viewModel Модель представления, хранящая текущую задачу обмена.
 * @param linkInformation Информация о ссылке, передаваемая в обмен.
 * @param onLink Обратный вызов, получающий данные ссылки.
 */
internal class LinkTokenStatusHandler(
  val viewModel: AppTokenChecker,
  val linkInformation: LinkInformation,
  onLink: SidLinkListener,
) : (SidEventsBridge) -> Unit {
  val onLink: (LinkModel) -> Unit = onLink

  /**
   * On ServiceUnavailableMarker and RequireReloginMarker the exchange starts with true and its job
   * is not stored or cancelled.
   */
  public override operator fun invoke(tokenStatus: SidEventsBridge) {
    when (tokenStatus) {
      is ServiceUnavailableMarker,
      is RequireReloginMarker -> {
        viewModel.appTokenToTransitUseCase.execute(true, linkInformation, onLink)
      }
      else -> {
        // For any other status, onLink first gets an empty link with the partner colour. The
        // previous job is cancelled before the new one is stored, so only one exchange is tracked.
        onLink(LinkModel("", partnerColorInt = linkInformation.partnerColorInt))
        viewModel.job?.cancel()
        viewModel.job = viewModel.appTokenToTransitUseCase.execute(false, linkInformation, onLink)
      }
    }
  }
}
