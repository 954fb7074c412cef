/*
 * addTestTag sets an element's test id through the testId of app.ui.testing.
 */
package app.uikit.testing

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.addTestTag(tag: String): Modifier = testId(tag)
