/*
 * Makes the app's test-id modifier available in this package under the same name.
 */
package com.vpnapp.input

import androidx.compose.ui.Modifier
import app.ui.testing.testId

fun Modifier.testId(tag: String): Modifier = testId(tag)
