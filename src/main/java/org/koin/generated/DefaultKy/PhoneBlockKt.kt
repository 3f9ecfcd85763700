/*
 * Renders a phone-number block in Compose. PhoneBlock ties the block to an ELKViewModel looked up
 * under a hash-based key, sends it an Init intent, and then shows a shimmer placeholder, the full
 * content or nothing. If the view model's state holds a PhoneBlock, that block is used instead of
 * the one passed in, so the content can change after loading. ShowContent lays out an optional
 * icon and the phone text, plus a tinted arrow when the block has a click action, and sends taps
 * to onClick along with the block.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.auth.R

/**
 * onClick gets the block as displayed, which may be the view model's version rather than data.
 */
@Composable
fun PhoneBlock(
    data: PhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
    onClick: (ClickAction, PhoneBlock) -> Unit
) {
    // Получаем ViewModel
    val viewModelKey = data.hashCode().toString()
    // This throws instead of composing without an owner, because the view model lookup below needs
    // one.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The key is the block's hashCode as a string, so two blocks with the same hashCode produce
    // the same key.
    val viewModel = rememberViewModelState(
        viewModelStoreOwner,
        ELKViewModel::class,
        viewModelKey
    ).value as ELKViewModel

    // The state is collected under the same hash-based key string that was used for the view
    // model.
    val viewState = collectViewState(viewModel.stateFlow, data.hashCode().toString())

    // Запускаем инициализацию ViewModel данными блока
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so Init is sent once per view model instance. A new
        // data value that maps to the same instance does not send Init again.
        viewModel.dispatch(IntentELK.Init(data))
    }

    // Если в состоянии уже есть PhoneBlock, используем его вместо исходного
    val processedPhoneBlock = viewState.value.data as? PhoneBlock ?: data

    // Определяем состояния
    // isLoading = идет загрузка И данные еще не готовы
    val isContentLoading = viewState.value.isLoading && !processedPhoneBlock.isFill()

    // isEmpty = нет данных (не загружается и данные не заполнены) -> скрываем
    val isContentEmpty = !viewState.value.isLoading && !processedPhoneBlock.isFill()

    // isFilled = данные заполнены -> показываем контент
    val isContentFilled = processedPhoneBlock.isFill()

    LaunchedEffect(isContentFilled, viewState.value.data, viewState.value.isLoading) {
    }

    when {
        // Loading is checked before filled. Loading and empty both need an unfilled block and
        // differ only in isLoading. For example, isLoading=true with isFill()=false shows the
        // shimmer, and isLoading=false with isFill()=false shows nothing.
        isContentLoading -> {
            // Показываем shimmer эффект
            PhoneBlockShimmerContent()
        }

        // A filled block shows its content even while isLoading is still true.
        isContentFilled -> {
            // Данные заполнены - показываем контент с processedPhoneBlock
            ShowContent(
                phoneBlock = processedPhoneBlock,
                modifier = modifier,
                color = color,
                onClick = onClick
            )
        }

        isContentEmpty -> {
            // Ничего не отображаем
        }

        else -> {
            // Ничего не отображаем (для других случаев)
        }
    }
}

/**
 * Компонент для отображения контента PhoneBlock
 */
@Composable
fun ShowContent(
    phoneBlock: PhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
    onClick: (ClickAction, PhoneBlock) -> Unit
) {
    val icon = phoneBlock.icon
    val phoneText = phoneBlock.value
    val clickable = phoneBlock.click

    // Клик без индикации, активен только при наличии действия
    val clickableModifier = modifier
        .fillMaxWidth()
        .composed {
            // The clickable is built inside composed so that each use of the modifier remembers
            // its own interaction source. Indication is null, so taps show no ripple. The
            // clickable is disabled when the block has no click action.
            this.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = clickable != null
            ) {
                // This repeats the enabled condition so the action can be passed to onClick as
                // non-null.
                if (clickable != null) {
                    onClick.invoke(clickable, phoneBlock)
                }
            }
        }

    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // hasIcon starts false and becomes true only when InfoCardText reports success. An
            // error sets it back to false.
            val (hasIcon, setHasIcon) = remember { mutableStateOf(false) }
            InfoCardText(
                iconString = icon,
                description = "",
                modifier = Modifier
                    .width(Dimens.phoneIconWidth)
                    .height(Dimens.phoneIconHeight),
                onSuccess = { setHasIcon(true) },
                onError = { setHasIcon(false) }
            )
            // The spacer after the icon appears only after the icon has loaded successfully.
            if (hasIcon) {
                Spacer(Modifier.width(Dimens.phoneIconSpacing))
            }
        }

        // A block without a click action uses LightSecondary for its text. A clickable block uses
        // the caller's color.
        val textColor = if (clickable == null) {
            Color.LightSecondary
        } else {
            color
        }

        // A null value is drawn as empty text; the text is still placed in the row.
        phoneBlockPhoneText(
            text = phoneText ?: "",
            color = textColor
        )

        // The arrow is shown only for clickable blocks and is tinted with the same color as their
        // text.
        if (clickable != null) {
            Spacer(Modifier.width(Dimens.phoneArrowSpacing))
            Image(
                painter = painterResource(id = R.drawable.ic_sid_arrow_mini_right),
                contentDescription = "",
                colorFilter = ColorFilter.Companion.tint(color = color)
            )
        }
    }
}
