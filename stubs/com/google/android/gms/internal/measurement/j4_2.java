// Stand-in for the config content loader of play-services-measurement (not served): the resolver, the
// URI it queries and the two columns (key, value) it reads.
package com.google.android.gms.internal.measurement;
import android.content.ContentResolver;
import android.net.Uri;

public class j4_2 {
    public static final String[] L = {"key", "value"};
    public final ContentResolver D;
    public final Uri E;

    public j4_2(ContentResolver resolver, Uri uri) {
        this.D = resolver;
        this.E = uri;
    }
}
