package unnamed;

/** Work in progress. */
public class TrialOfferListener {
}
