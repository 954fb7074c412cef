package inputcontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import app.ui.theme.Spacing
import resources.Colors
import resources.Drawables

@Composable
fun serversDropDown(
    modifier: Modifier = Modifier,
    testIds: TestIdPack,
    text: String,
    description: String,
    flagResName: String,
    flagId: Int? = null,
    serverEndIconState: ServerEndIconState = ServerEndIconState(
        "",
        Drawables.serverEndIcon,
        Colors.serverEndIconTint
    ),
    checked: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill follows the rounded corners; in the other order the
    // background would be painted with square corners.
    CustomServers(
        modifier = modifier.clip(RoundedCornerShape(Spacing.cornerRadius())).background(
            color = colorResource(Colors.dropDownBackground),
        ),
        testIds = testIds,
        text = text,
        description = description,
        flagResName = flagResName,
        endIcon = serverEndIconState,
        clickable = enabled,
        onClick = onClick
    )

}
