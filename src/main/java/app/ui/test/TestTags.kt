/*
 * Makes the TestTags of package xh available here under the same name.
 */
package app.ui.test

typealias TestTags = xh.TestTags
