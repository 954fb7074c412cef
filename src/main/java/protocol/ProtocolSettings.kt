package protocol

/** The server modes the settings offer (the rows under the servers heading). */
enum class ProtocolType(val id: String) {
    Suggest("suggest"),
    Auto("auto"),
}

/** The chosen server mode, with whether it is secured and open to the user. */
data class ProtocolSettings(
    val protocolType: ProtocolType,
    val isSecured: Boolean,
    val isEnabled: Boolean,
)
