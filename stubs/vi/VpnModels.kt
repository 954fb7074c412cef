// Stand-in names: the VPN engine library's models under this package (see stubs/vpn/model).
package vi

typealias VpnCommand = vpn.model.VpnCommand
typealias VpnConnectionConfig = vpn.model.VpnConnectionConfig
typealias VpnConnectionStatus = vpn.model.VpnConnectionStatus
typealias VpnProtocol = vpn.model.LabeledValue
typealias VpnConnectionException = vpn.model.VpnConnectionException
typealias VpnServiceException = vpn.model.VpnServiceException
