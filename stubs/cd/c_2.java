// Stand-in for OkHttp 3.14's ExchangeFinder state that the copied Transmitter (cd.i_2) reads; the
// real one is package-private: g is the connection still being set up, if any.
package cd;

public final class c_2 {
    public d_2 g;
}
