// Stand-in for the library string helper the map page's parcel check calls.
package app.text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
