// Stand-in for Play Billing's BillingResult (not served): a response code and a debug message.
package l3;

public final class h_2 {
    /** Response code: 0 OK, 1 user canceled, 5 developer error, 6 error, 8 item not owned, -1 service disconnected. */
    public final int a;
    public final String b;

    public h_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
