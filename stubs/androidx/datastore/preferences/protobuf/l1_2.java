// Stand-in for datastore's shaded protobuf Schema (package-private there): writes a message
// through a writer.
package androidx.datastore.preferences.protobuf;
import java.io.IOException;

public interface l1_2 {
    void c(Object message, Object writer) throws IOException;
}
