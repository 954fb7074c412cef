/*
 * Makes Compose foundation's CornerSize available in package shape under the same name.
 */
package shape

typealias CornerSize = androidx.compose.foundation.shape.CornerSize
