// Stand-in for the view that datastore's shaded protobuf writer has of CodedOutputStream (its
// back-link c to the writer and the schema-driven writeMessage are package-private): each call
// writes through a real CodedOutputStream.
package androidx.datastore.preferences.protobuf;
import java.io.IOException;

public class q_2 {
    public final CodedOutputStream out;
    public Object c;

    public q_2(CodedOutputStream out) {
        this.out = out;
    }

    public void G(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void I(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void K(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void M(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void O(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void Q(int field, AbstractMessageLite message, l1_2 schema) throws IOException {
        U(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        schema.c(message, c);
    }

    public void U(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void V(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void X(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
