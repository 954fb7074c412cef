/*
 * Makes app.feature.StatisticsFeature available in package ui under the same name.
 */
package ui

typealias StatisticsFeature = app.feature.StatisticsFeature
