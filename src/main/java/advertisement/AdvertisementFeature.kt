/*
 * Lets code in package advertisement name the ad feature interface from app.feature without
 * importing it.
 */
package advertisement

typealias AdvertisementFeature = app.feature.AdvertisementFeature
