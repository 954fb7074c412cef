/*
 * Makes app.feature.TelegraphFeature available in package telegraph under the same name.
 */
package telegraph

typealias TelegraphFeature = app.feature.TelegraphFeature
