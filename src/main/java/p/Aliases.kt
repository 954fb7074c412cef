/*
 * Gives Compose's AnimatedVisibilityScope the short alias d_2 in package p.
 */
package p

typealias d_2 = androidx.compose.animation.AnimatedVisibilityScope
