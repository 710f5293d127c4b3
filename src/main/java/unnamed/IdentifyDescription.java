package unnamed;

/** A request to link the people profile to a distinct id, under the project token. */
public class IdentifyDescription {
    public final String distinctId;
    public final String token;

    public IdentifyDescription(String distinctId, String token) {
        this.distinctId = distinctId;
        this.token = token;
    }
}
