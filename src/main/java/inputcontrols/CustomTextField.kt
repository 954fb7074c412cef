/*
 * Renders a rounded, filled text input that shows a hint while the value is empty, an optional
 * trailing composable, a border colored by the indicator state, and an error message that animates
 * in below. The caller owns the text: it passes value in and gets each edit through onValueChange.
 * Focus events update the local isFocused flag and are then passed to the caller's callback
 * through a remembered lambda. A LaunchedEffect writes the border color into state, so it changes
 * after composition and not during it. The keyboard Done action clears focus and then calls
 * onClick.
 */
package inputcontrols

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.Spacing
import app.ui.theme.Typography
import uikit.R

@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    minLines: Int = 1,
    singleLine: Boolean = false,
    size: CustomTextFieldSize = CustomTextFieldSize.LARGE,
    textStyle: TextStyle = Typography.body3Regular(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    indicatorState: TextFieldIndicatorState = TextFieldIndicatorState.None,
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    // The same shape is used by clip and border, so the background fill and the stroke share the
    // same rounded corners.
    val shape = RoundedCornerShape(Spacing.cornerRadius)
    // The default state still draws a border, only a transparent one, so changing the color never
    // changes the modifier chain.
    val defaultStrokeColor = Color.Transparent
    val alertColor = colorResource(R.color.alert)
    val textColor = colorResource(R.color.text_primary)
    val successColor = colorResource(R.color.success)
    val backgroundColor = colorResource(R.color.field_background)
    val focusManager = LocalFocusManager.current

    val focusRequester = remember { FocusRequester() }

    // Starts transparent, so the first frame has no colored border even if indicatorState is
    // already an error, until the LaunchedEffect below runs.
    var strokeColor by remember { mutableStateOf(defaultStrokeColor) }

    var isFocused by remember { mutableStateOf(false) }

    // Keyed on the callback instance, so if a caller passes a new lambda on every recomposition,
    // this state is rebuilt each time.
    val focusChanged by remember(onFocusChanged) {
        // When onFocusChanged is null, the fallback only repeats what the modifier already does
        // with isFocused.
        mutableStateOf<(FocusState) -> Unit>(onFocusChanged ?: { isFocused = it.isFocused })
    }

    // LARGE gives a 50.dp minimum height with paddingLarge top and bottom, and any other size
    // gives 40.dp with paddingMedium.
    val minHeight = if (size == CustomTextFieldSize.LARGE) 50.dp else 40.dp

    val contentPaddingVertical =
        if (size == CustomTextFieldSize.LARGE) Spacing.paddingLarge else Spacing.paddingMedium

    // Border color follows the indicator state
    LaunchedEffect(indicatorState, isFocused) {
        // Reruns when indicatorState or focus changes, but the color depends only on
        // indicatorState. Error takes priority over focus because focus is not read here.
        strokeColor = when (indicatorState) {
            IndicatorState.Default -> defaultStrokeColor
            is IndicatorState.Error -> alertColor
            IndicatorState.Filled -> successColor
        }
    }

    Column {
        // Modifier order matters here: the caller's modifier comes first, clip comes before
        // background so the fill is rounded, and padding comes after border so the stroke stays on
        // the outer edge while the text is inset. When singleLine is false, maxLines is unbounded
        // and the field grows with its content.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .clip(shape)
                .background(backgroundColor)
                .border(Spacing.borderWidth, strokeColor, shape)
                .defaultMinSize(minHeight = minHeight)
                .padding(horizontal = Spacing.paddingLarge)
                .fillMaxWidth()
                .onFocusChanged {
                    // The local flag is updated before the caller is notified, so the effect key
                    // and the callback both see the same focus event.
                    isFocused = it.isFocused
                    focusChanged(it)
                }
                .focusRequester(focusRequester),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                onClick.invoke()
            }),
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            minLines = minLines,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(colorResource(R.color.cursor)),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    // weight(1f) gives the text area all the width the trailing box does not use,
                    // and the trailing box takes only the size of its content.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(IntrinsicSize.Min)
                            .padding(vertical = contentPaddingVertical)
                    ) {
                        // The hint is drawn in the same Box as the input, at the same origin, so
                        // it sits under the cursor. It may wrap up to minLines lines before it is
                        // cut off with an ellipsis, so with minLines = 3 it can show three lines.
                        if (value.isEmpty()) {
                            BasicText(
                                text = hint,
                                modifier = Modifier,
                                style = textStyle.copy(color = colorResource(R.color.hint)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = minLines
                            )
                        }
                        // Called after the hint so the editable text is drawn on top of it, and
                        // decorationBox must call it exactly once.
                        innerTextField()
                    }
                    // fillMaxHeight works against the row's IntrinsicSize.Min height, so the
                    // trailing content is centered vertically against the text area's height.
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // With no placeholder, this Box stays empty and takes no width.
                        placeholder?.invoke()
                    }
                }
            }
        )

        AnimatedVisibility(
            visible = indicatorState is IndicatorState.Error,
        ) {
            // The repeated check smart-casts to Error to reach value. During the exit animation the
            // state is no longer Error, so the message is dropped at once instead of fading out.
            if (indicatorState is IndicatorState.Error) {
                // The error carries a string resource id, which is resolved here, and the message
                // uses the same alert color as the border.
                Text(
                    text = stringResource(indicatorState.value),
                    modifier = Modifier
                        .padding(start = Spacing.paddingMedium, top = Spacing.paddingSmall),
                    color = alertColor,
                    style = Typography.body3Regular()
                )
            }
        }
    }
}
