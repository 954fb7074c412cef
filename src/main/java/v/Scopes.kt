/*
 * Names Compose's RowScope, the receiver of a Row's content, j0_2.
 */
package v

typealias j0_2 = androidx.compose.foundation.layout.RowScope
