package unnamed;

/** Told how a purchase step ended: the store's answer, or the error that stopped it. */
public interface PurchaseListener {
    void onSuccess(String result);

    void onError(Exception error);
}
