/*
 * Makes app.feature.ShareFeature available in package rc under the same name.
 */
package rc

typealias ShareFeature = app.feature.ShareFeature
