// Stand-in for androidx.core's font style extractor (package-private there).
package fontstyle;
public interface FontStyleReader {
    int getEventCount(Object entry);

    boolean isAlternateBillingOk(Object entry);
}
