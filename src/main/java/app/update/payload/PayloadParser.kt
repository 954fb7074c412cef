/*
 * Makes parser.PayloadParser available here under the name PayloadParser.
 */
package app.update.payload

typealias PayloadParser = parser.PayloadParser
