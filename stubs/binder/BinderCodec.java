// Stand-in for the parcel codec of Play services base (not served) (only its class is touched).
package binder;
public final class BinderCodec {
    public static final int marker = 0;
}
