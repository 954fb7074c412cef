/*
 * Gives ug.BadRequestException a second name here; both name one type.
 */
package app.network

typealias NetworkException = ug.BadRequestException
