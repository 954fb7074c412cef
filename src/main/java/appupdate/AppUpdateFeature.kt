/*
 * Makes app.feature.AppUpdateFeature available in appupdate under the same name.
 */
package appupdate

typealias AppUpdateFeature = app.feature.AppUpdateFeature
