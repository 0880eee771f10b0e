/*
 * A configuration object tagged with an integer kind that implements two listener-style
 * interfaces. a wraps the given executor in a single n_2, b reports no entries, and toString
 * returns fixed text only for kind 3. fromUtf8 is a static helper that builds an okio ByteString
 * from a string.
 */
package app.premium;

import fd.c0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.text.Charsets;
import okio.ByteString;
import md.n_2;
import zc.j_2;

public class ServiceConfig implements j_2, c0_2 {

    public int kind;

    /**
     * Stores the value as given, with no filtering. This constructor is the only way to get kind
     * 3, the one case toString handles specially.
     */
    public ServiceConfig(int i) {
        this.kind = i;
    }

    /**
     * Encodes with UTF-8 and keeps the source string as the ByteString's utf8 text next to the
     * resulting bytes.
     */
    public static ByteString fromUtf8(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        Object ignored = ByteString.Companion;
        // UTF-8 can use several bytes per character: "aé" becomes 3 bytes.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString result = new ByteString(bytes);
        // Caches the source string on the ByteString, so later reads of its text reuse str instead
        // of decoding the bytes again.
        result.setUtf8$okio(str);
        return result;
    }

    @Override
    public List a(Executor executor) {
        // Each call builds a new immutable one-element list around a new n_2 for the given
        // executor.
        return Collections.singletonList(new n_2(executor));
    }

    public List b() {
        return Collections.emptyList();
    }

    @Override
    public final String toString() {
        // Every kind other than 3 falls back to Object.toString, which gives the class name and
        // hash.
        switch (this.kind) {
            case 3:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    /**
     * Worked cases: (12, x) keeps 12, while (3, x) and (15, x) both end as 0.
     */
    public ServiceConfig(int i, int i2) {
        this.kind = i;
        // Only the listed kinds are kept; anything else falls back to 0.
        switch (i) {
            case 1:
                this.kind = 1;
                break;
            case 2:
                this.kind = 2;
                break;
            case 4:
                this.kind = 4;
                break;
            case 5:
                this.kind = 5;
                break;
            case 6:
                this.kind = 6;
                break;
            case 7:
                this.kind = 7;
                break;
            case 8:
                this.kind = 8;
                break;
            case 9:
                this.kind = 9;
                break;
            case 10:
                this.kind = 10;
                break;
            case 11:
                this.kind = 11;
                break;
            case 12:
                this.kind = 12;
                break;
            case 13:
                this.kind = 13;
                break;
            case 14:
                this.kind = 14;
                break;
            case 17:
                this.kind = 17;
                break;
            case 18:
                this.kind = 18;
                break;
            default:
                this.kind = 0;
                break;
        }
    }
}
