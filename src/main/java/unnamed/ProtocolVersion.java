package unnamed;

/**
 * The HTTP protocols a connection can speak, each with the name used when it is negotiated
 * (ALPN).
 */
public enum ProtocolVersion {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    private final String protocol;

    ProtocolVersion(String protocol) {
        this.protocol = protocol;
    }

    /** The protocol for a negotiated name, such as "h2". */
    public static ProtocolVersion get(String protocol) {
        for (ProtocolVersion version : values()) {
            if (version.protocol.equals(protocol)) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unexpected protocol: " + protocol);
    }

    @Override
    public String toString() {
        return protocol;
    }
}
