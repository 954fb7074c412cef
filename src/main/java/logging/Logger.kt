/*
 * Lets logging code name app.logging.Logger without importing that package.
 */
package logging

typealias Logger = app.logging.Logger
