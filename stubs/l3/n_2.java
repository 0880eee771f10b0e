// Stand-in for Play Billing's ProductDetailsResponseListener (not served).
package l3;

import java.util.List;

public interface n_2 {
    void f(h_2 billingResult, List productDetailsList);
}
