/*
 * Makes app.feature.ShareFeature available in package share under the same name.
 */
package share

typealias ShareFeature = app.feature.ShareFeature
