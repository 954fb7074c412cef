/*
 * Offers tag and withTestTag, two names that both apply testId with the given tag.
 */
package testing

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.tag(tag: String): Modifier = testId(tag)

fun Modifier.withTestTag(tag: String): Modifier = testId(tag)
