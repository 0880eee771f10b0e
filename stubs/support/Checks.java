// Stand-in for the argument checks of Play services base (not served).
package support;
public final class Checks {
    public static <T> T notNull(T value) {
        return app.mapsimpl.Checks.checkNotNull(value);
    }

    public static <T> T notNullValue(T value) {
        return app.mapsimpl.Checks.checkNotNull(value, "null value");
    }
}
