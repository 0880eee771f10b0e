// Stand-in for Play Billing's ProductDetails (not served): c the product id, h the subscription
// offers (null for a one-time product), a() the one-time offer (null for a subscription).
package l3;

import java.util.List;

public final class m_2 {
    public final String c;
    public final String d;
    public final List<SubscriptionOfferDetails> h;

    public m_2(String productId, String productType, List<SubscriptionOfferDetails> offers) {
        this.c = productId;
        this.d = productType;
        this.h = offers;
    }

    public OneTimePurchaseOfferDetails a() {
        return null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String a;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final String formattedPrice;

        public SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.formattedPrice = formattedPrice;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
