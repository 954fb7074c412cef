/*
 * Makes request.FeedbackRequest available in package ue under the same name.
 */
package ue

typealias FeedbackRequest = request.FeedbackRequest
