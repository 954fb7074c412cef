/*
 * Draws one selectable server row on a colored background: a flag looked up from a resource name,
 * a title with an optional description, then an optional icon and an optional trailing action
 * icon, which animate in and out. The flag lookup is remembered per flagResName, so it runs again
 * only when the name changes. The flag and the text column share the caller's onClick and accept
 * taps only when clickable is true, while the trailing icon uses its own handler from
 * ServerEndIconState. The row's minimum intrinsic height gives the text column a bounded height to
 * fill and center its texts in.
 */
package inputcontrols

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import app.ui.resources.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography
import testing.tag
import windowsize.FlagResolver

/**
 * CustomServers
 *
 * A reusable UI component used to display a selectable server entry.
 * Shows:
 * - server flag icon
 * - primary title
 * - optional description text
 * - optional icon
 * - optional end action icon
 *
 * @param modifier Modifier for layout customization.
 * @param testIds Test tag identifiers for flag, title and description nodes.
 * @param text Main server title.
 * @param description Optional secondary description text.
 * @param endIcon Optional trailing action icon state.
 * @param icon Optional icon drawable resource id.
 * @param flagResName Resource name of the server flag drawable.
 * @param clickable Indicates whether the flag and the texts are clickable.
 * @param visible Not used by this component.
 * @param onClick Callback triggered when the flag or the texts are clicked.
 */

@Composable
public fun CustomServers(
    modifier: Modifier = Modifier,
    testIds: TestIdPack,
    text: String,
    description: String? = null,
    endIcon: ServerEndIconState? = null,
    icon: Int? = null,
    flagResName: String,
    clickable: Boolean = true,
    visible: Boolean = true,
    onClick: () -> Unit
) {
    // The title and the description use this same text color; only their styles differ.
    val primaryTextColor = Colors.textColor
    val titleTextStyle = Typography.textStyle01
    val descriptionTextStyle = Typography.textStyle11

    // The caller's modifier comes before background, so any padding the caller passes lies outside
    // the colored area.
    Box(
        modifier = modifier.background(
            color = colorResource(id = Colors.backgroundColor)
        )
    ) {
        // IntrinsicSize.Min sets the row to its tallest child's minimum intrinsic height, which
        // gives fillMaxHeight in the text column a finite height. animateContentSize smooths the
        // height change when the description or an icon appears or disappears.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    horizontal = Spacing.horizontalPadding,
                    vertical = Spacing.verticalPadding
                )
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The context is read here in composable scope because the lambda given to remember
            // below is not composable and cannot read LocalContext itself.
            val context = LocalContext.current
            val flagDrawable = remember(flagResName) {
                // The returned id is passed straight to the flag as flagResId. Because of the
                // remember key, a new context alone does not trigger a new lookup.
                FlagResolver.getFlagDrawableId(
                    context = context,
                    flagResName = flagResName
                )
            }

            // Flag
            ServerIcon.draw(
                modifier = Modifier
                    .width(Spacing.smallSpace)
                    .height(Spacing.smallSpace)
                    .tag(testIds.flagId)
                    .then(
                        if (clickable) {
                            // This is the same onClick as the text column, so tapping either the
                            // flag or the texts triggers one action.
                            Modifier.clickable(
                                onClick = onClick
                            )
                        } else {
                            // A bare Modifier adds nothing to then, so the flag keeps its size and
                            // tag but ignores taps.
                            Modifier
                        }
                    ),
                flagResId = flagDrawable
            )

            // Texts (title, description)
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight().padding(start = Spacing.textGap)
                    .then(
                        if (clickable) {
                            // The column fills the row height and takes the leftover width through
                            // weight(1f). The tap target is therefore the whole area between the
                            // flag and the icons, not just the text.
                            Modifier.clickable(
                                onClick = onClick
                            )
                        } else {
                            Modifier
                        }
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                // Title
                Text(
                    text = text,
                    modifier = Modifier.tag(testIds.titleId),
                    color = colorResource(
                        id = primaryTextColor
                    ),
                    overflow = TextOverflow.Ellipsis,
                    style = titleTextStyle
                )

                // Description
                if (!description.isNullOrEmpty()) {
                    // An empty string is treated like null, so no blank second line appears. The
                    // null check also lets description be passed as a non-null String.
                    Text(
                        text = description,
                        modifier = Modifier.tag(testIds.descriptionId),
                        color = colorResource(
                            id = primaryTextColor
                        ),
                        overflow = TextOverflow.Ellipsis,
                        style = descriptionTextStyle
                    )
                }
            }

            // While it animates out, this slot is still composed with icon already null, so the
            // let below draws nothing and only the fading box remains.
            AnimatedVisibility(
                visible = icon != null
            ) {
                // The size is fixed and the start padding sits inside it, so the image gets
                // iconWidth minus iconGap horizontally.
                Box(
                    modifier = Modifier
                        .width(Spacing.iconWidth)
                        .height(Spacing.iconHeight)
                        .padding(start = Spacing.iconGap),
                    contentAlignment = Alignment.Center
                ) {
                    icon?.let { safeIcon ->
                        Image(
                            painter = painterResource(id = safeIcon),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    }
                }
            }

            // Taps on this box reach only the end icon's own handler, never the row's onClick.
            AnimatedVisibility(
                visible = endIcon != null
            ) {
                // End icon
                Box(
                    modifier = Modifier
                        .width(Spacing.iconWidth)
                        .height(Spacing.iconHeight)
                        .clickable(
                            enabled = endIcon?.onClick != null
                        ) {
                            // The box is clickable only when onClick is non-null, so this call
                            // only runs when there is a handler to invoke.
                            endIcon?.onClick?.invoke()
                        }
                        .padding(start = Spacing.iconGap),
                    contentAlignment = Alignment.Center
                ) {
                    endIcon?.let { safeEndIcon ->
                        val iconRes = safeEndIcon.resource
                        // This is a color resource id; colorResource turns it into the tint
                        // applied to the icon.
                        val tintRes = safeEndIcon.colorRes
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            tint = colorResource(id = tintRes)
                        )
                    }
                }
            }
        }
    }
}
