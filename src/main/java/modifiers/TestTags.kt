/*
 * Two modifier extensions, testId and testTag, that each hand their tag string to testId.
 */
package modifiers

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.testId(tag: String): Modifier = testId(tag)

fun Modifier.testTag(tag: String): Modifier = testId(tag)
