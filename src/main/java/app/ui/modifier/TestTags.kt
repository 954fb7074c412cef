/*
 * Test-tag modifiers named testId and tag that give an element its test id.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.testId(tag: String): Modifier = testId(tag)

fun Modifier.tag(tag: String): Modifier = testId(tag)
