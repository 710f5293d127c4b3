package unnamed;

/**
 * Which offer of a product a purchase flow buys: the one-time product, a subscription's base
 * plan, or its offer (free trial / intro price) when the store has one.
 */
public enum PlanType {
    ONE_TIME,
    BASE_PLAN,
    OFFER_PLAN
}
