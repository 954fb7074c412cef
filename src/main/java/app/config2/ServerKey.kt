package app.config2

/**
 * The protocol names the config endpoint takes in its query.
 */
enum class ServerKey(val serverKey: String) {
    IKE_2("ikev2"),
    UDP("udp"),
    TCP("tcp"),
    X_RAY("xray"),
    UDP_XOR("udp_xor"),
    TCP_XOR("tcp_xor"),
}
