/*
 * Exposes the app's feedback feature type under this package's name.
 */
package feedback

typealias FeedbackFeature = app.feature.FeedbackFeature
