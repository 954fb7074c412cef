/*
 * Aliases vpn.model.LabeledValue into the values package under the same name.
 */
package values

typealias LabeledValue = vpn.model.LabeledValue
