/*
 * Another name for setting an element's test id through app.ui.testing.
 */
package app.ui.theme

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.setTestTag(tag: String): Modifier = testId(tag)
