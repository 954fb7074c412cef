package xh

import androidx.compose.ui.Modifier
import app.ui.testing.testId

/**
 * The test-tag modifier in the shape compiled-form code calls it.
 */
object TestTags {
    fun testTag(modifier: Modifier?, tag: String): Modifier = (modifier ?: Modifier).testId(tag)
}
