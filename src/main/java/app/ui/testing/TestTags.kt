package app.ui.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Gives the element the id UI tests find it by. The test-tag modifiers of the other packages come here.
 */
fun Modifier.testId(tag: String): Modifier = testTag(tag)

fun Modifier.tag(tag: String): Modifier = testId(tag)
