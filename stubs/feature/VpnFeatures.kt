// Stand-in names: the VPN engine library's features under this package (see stubs/vpn).
package feature

typealias VpnGlobalConfigFeature = vpn.VpnGlobalConfigFeature
