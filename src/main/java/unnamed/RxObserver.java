/*
 * Callback contract for a subscription, its items, an error and completion.
 */
package unnamed;

public interface RxObserver {
    void onComplete();

    void onError(Throwable e);

    void onNext(Object obj);

    void onSubscribe(SubscriptionHandle subscription);
}
