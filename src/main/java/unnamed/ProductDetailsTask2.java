/*
 * Runs a step on a TrialOfferFragment chosen by kind. Kind 0 updates the price texts with a
 * product-details tag string, and any other kind refreshes the offer.
 */
package unnamed;

public final class ProductDetailsTask2 implements Runnable {
    public final int kind;
    public final TrialOfferFragment owner;

    public ProductDetailsTask2(TrialOfferFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TrialOfferFragment offerFragment = this.owner;
        switch(this.kind) {
            case 0:
                offerFragment.updatePriceTexts("onProductDetailsResponse() \n");
                return;
            default:
                offerFragment.refreshOffer();
        }
    }
}
