/*
 * Three levels of update, from none to a forced update.
 */
package ic

enum class UpdateType { NONE, UPDATE, FORCE_UPDATE }
