// Stand-in for the argument checks of Play services base (not served).
package support;
public final class Checks {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T notNullValue(T value) {
        if (value == null) throw new NullPointerException("null value");
        return value;
    }
}
