/*
 * Lets ng code refer to app.logging.Logger by the name AppLog.
 */
package ng

typealias AppLog = app.logging.Logger
