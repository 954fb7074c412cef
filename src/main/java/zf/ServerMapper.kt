/*
 * Maps a Server to a VpnServer, carrying over only id and poolId.
 */
package zf

import oc.Server
import vpn.model.VpnServer

fun Server.toVpnServer(): VpnServer = VpnServer(id = id, poolId = poolId)
