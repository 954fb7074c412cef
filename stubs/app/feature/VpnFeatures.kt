// Stand-in names: the VPN engine library's features under this package (see stubs/vpn).
package app.feature

typealias VpnFeature = vpn.VpnFeature
typealias VpnConfigFeature = vpn.VpnConfigFeature
typealias VpnGlobalConfigFeature = vpn.VpnGlobalConfigFeature
typealias VpnProtocolFeature = vpn.VpnProtocolFeature
typealias VpnConnectionConfigFeature = vpn.VpnConnectionConfigFeature
