/*
 * Draws a button as a clickable row holding an optional leading icon, a label and an optional
 * trailing icon, styled from a ButtonStyle. Each style maps through when-blocks to color resource
 * ids for the icon, label, background and border. These are remembered per style and replaced by
 * disabled colors when enabled is false. Clicks pass through a remembered debounce lambda that
 * calls the newest onClick at most once per debounceMillis window. The Text style is special-cased
 * throughout: transparent fill, compact padding and height, underline, no indication and dimming
 * while pressed.
 */
@file:JvmName("CustomButtonComposable")

package inputcontrols

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import colors.Colors
import inputcontrols.ButtonStyle.Green
import inputcontrols.ButtonStyle.GreenStroke
import inputcontrols.ButtonStyle.Grey
import inputcontrols.ButtonStyle.Red
import inputcontrols.ButtonStyle.RedStroke
import inputcontrols.ButtonStyle.Social
import inputcontrols.ButtonStyle.Stroke
import inputcontrols.ButtonStyle.White
import modifiers.testTag
import app.ui.theme.Spacing
import theme.TypographyStyle

/**
 *   Элемент ui "Кнопка"
 *
 * @param testId                Идентификатор для тестов
 * @param text                  Текст кнопки
 * @param modifier              Позволяет изменить дополнительные настройки у кнопки
 * @param textModifier          Позволяет изменить дополнительные настройки у текста
 * @param style                 Тип кнопки
 * @param size                  Размер кнопки
 * @param enabled               Кликабелен ли элемент
 * @param debounceMillis        Интервал дебаунс
 * @param startIcon             Картинка для левого краю
 * @param endIcon               Картинка для правого краю
 * @param onClick               Лисенер клика
 * @param textAlign             Правило для align текста
 * @param shape                 Закругление краев
 * @param maxLines              Максимальное число строк
 */
@Composable
fun CustomButton(testId: String, text: String,
                 modifier: Modifier = Modifier,
                 textModifier: Modifier = Modifier,
                 style: ButtonStyle = Green,
                 size: ButtonSize = ButtonSize.LARGE,
                 enabled: Boolean = true,
                 debounceMillis: Long = 500,
                 @DrawableRes startIcon: Int? = null,
                 @DrawableRes endIcon: Int? = null,
                 onClick: () -> Unit,
                 textAlign :TextAlign? = TextAlign.Start,
                 shape: Shape = RoundedCornerShape(Spacing.cornerRadius),
                 maxLines :Int = 1) {

    // The remembered value is always 0L, so each recomposition makes a fresh local set to 0. The
    // debounce lambda keeps the variable it captured when it was built, and that variable holds
    // the last accepted click time.
    var lastClickTime = remember { 0L }

    // Rebuilt only when debounceMillis changes, and a rebuilt lambda starts again from 0. The
    // first click always passes.
    // The latest onClick a caller passed, so the remembered lambda below never runs a stale one.
    val currentOnClick by rememberUpdatedState(onClick)
    val debounceClick = remember(debounceMillis) {
        {
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With debounceMillis at 500 and a click accepted at t=500,
            // a click at t=1000 is dropped and one at t=1001 passes. Dropped clicks do not move
            // the window, because only an accepted click writes lastClickTime.
            if (currentTime - lastClickTime > debounceMillis) {
                lastClickTime = System.currentTimeMillis()
                currentOnClick()
            }
        }
    }

    // The same source is handed to clickable, so the pressed state below follows touches on this
    // row.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the Text style reads this, to set its alpha.
    val isPressed by interactionSource.collectIsPressedAsState()

    //цвет иконок, null - иконка без окраски
    val iconColor = remember(style) {
        // Null (Social, Stroke) draws icons through Image
        // in their own colors.
        when (style) {
            // Tinted icons mostly match the label color. Only White uses a dark tint.
            Green -> Colors.whiteFF
            Red -> Colors.whiteFF
            White -> Colors.black19
            Grey -> Colors.whiteFF
            Social -> null
            Stroke -> null
            GreenStroke -> Colors.green
            RedStroke -> Colors.red
            ButtonStyle.Text -> Colors.green
        }
    }

    //цвет для текста
    val labelColor = remember(style) {
        // This when lists every ButtonStyle subclass with no else, as iconColor does, so a new
        // style will not compile until it gets a branch here. The background and border maps
        // instead fall back to transparent.
        when (style) {
            Green -> Colors.whiteFF
            Red -> Colors.whiteFF
            White -> Colors.black19
            Grey -> Colors.whiteFF
            Social -> Colors.green
            Stroke -> Colors.strokeText
            GreenStroke -> Colors.green
            RedStroke -> Colors.red
            ButtonStyle.Text -> Colors.green
        }
    }

    //цвет бэкграунда
    val backgroundColor = remember(style) {
        // GreenStroke, RedStroke and Text fall to the else branch, so the stroke styles show only
        // their colored border.
        when (style) {
            Green -> Colors.green
            Red -> Colors.red
            White -> Colors.whiteFF
            Grey -> Colors.greySelected
            Social -> Colors.whiteFF
            Stroke -> Colors.whiteFF
            else -> android.R.color.transparent
        }
    }

    //цвет рамки
    val borderColor = remember(style) {
        // Only Stroke, GreenStroke and RedStroke draw a visible border. Every other style still
        // gets a border of the same width, but in transparent.
        when (style) {
            GreenStroke -> Colors.green
            RedStroke -> Colors.red
            Stroke -> Colors.greyD1
            else -> android.R.color.transparent
        }
    }

    // The underline is also dropped while the button is disabled; see the Text call below.
    val decoration = remember(style) {
        if (style == ButtonStyle.Text) TextDecoration.Underline else null
    }

    // When disabled, both the label and the tinted icons take this color.
    val disabledButtonTextColor = Colors.disabledText

    //цвет фона и рамки у неактивной кнопки
    val disabledButtonColor = if (style == ButtonStyle.Text) android.R.color.transparent else Colors.greyD1

    // Text uses compact spacing for padding and minimum height regardless of size. Other styles
    // choose by size, so SMALL takes smallVerticalPadding and smallHeight.
    val textPaddingHorizontal = if (style == ButtonStyle.Text) Spacing.compact else Spacing.horizontalPadding

    val textVerticalPadding = if (style == ButtonStyle.Text) Spacing.compact
    else if (size == ButtonSize.LARGE) Spacing.largeVerticalPadding else Spacing.smallVerticalPadding

    val buttonMinHeight = if (style == ButtonStyle.Text) Spacing.compact
    else if (size == ButtonSize.LARGE) Spacing.largeHeight else Spacing.smallHeight

    val textStyle = TypographyStyle.buttonText

    // Text has no ripple, because its indication is null in clickable, so fading to 0.7 while
    // pressed is its only touch feedback.
    val pressedAlpha = when (style) {
        ButtonStyle.Text -> if(isPressed) 0.7f else 1f
        else -> 1f
    }

    // Modifier order matters here. Alpha comes first so the fill, border and content all fade
    // together. Clip precedes clickable so the ripple stays inside shape. Padding comes after
    // clickable so the touch area includes the padding.
    Row(modifier = modifier
        .defaultMinSize(minHeight = buttonMinHeight)
        .alpha(pressedAlpha)
        .background(
            color = colorResource(if (enabled) backgroundColor else disabledButtonColor),
            shape = RoundedCornerShape(Spacing.cornerRadius)
        )
        .border(
            width = Spacing.borderWidth,
            color = colorResource(if (enabled) borderColor else disabledButtonColor),
            shape = RoundedCornerShape(Spacing.cornerRadius)
        )
        .clip(shape)
        .testTag(testId)
        .clickable(interactionSource = interactionSource,
            indication = if (style == ButtonStyle.Text) null else LocalIndication.current,
            enabled = enabled, onClick = debounceClick)
        .padding(horizontal = textPaddingHorizontal, vertical = textVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.iconSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically) {

        // An icon with a color goes through Icon and is tinted, switching to disabledText when
        // disabled. A null iconColor draws it through Image in its own colors, the same whether
        // enabled or not.
        startIcon?.let {
            if (iconColor != null) {
                Icon(painter = painterResource(startIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.iconSize),
                    tint = colorResource(if (enabled) iconColor else disabledButtonTextColor))
            } else{
                Image(painter = painterResource(startIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.iconSize))
            }
        }

        // The label is cut with an ellipsis after maxLines, which defaults to one line.
        // textModifier applies only to this Text.
        Text(
            text = text,
            modifier = textModifier,
            color = colorResource(if (enabled) labelColor else disabledButtonTextColor),
            textDecoration = if (enabled) decoration else null,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = textStyle
        )

        // The trailing icon follows the same tint rules as the leading one.
        endIcon?.let {
            if (iconColor != null) {
                Icon(painter = painterResource(endIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.iconSize),
                    tint = colorResource(if (enabled) iconColor else disabledButtonTextColor))
            } else {
                Image(painter = painterResource(endIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.iconSize))
            }
        }
    }
}
