// Stand-in names: the VPN engine library's models under this package (see stubs/vpn/model).
package app.vpn.model

typealias VpnConnectionStatus = vpn.model.VpnConnectionStatus
