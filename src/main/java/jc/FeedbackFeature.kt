/*
 * Lets jc code name app.feature.FeedbackFeature without importing that package.
 */
package jc

typealias FeedbackFeature = app.feature.FeedbackFeature
