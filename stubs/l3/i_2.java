// Stand-in for Play Billing's PendingPurchasesParams (not served), as built with one-time products
// enabled; the argument tells whether prepaid plans are enabled too.
package l3;

public final class i_2 {
    public final boolean a;
    public final boolean b;

    public i_2(boolean prepaidPlans) {
        this.a = true;
        this.b = prepaidPlans;
    }
}
