// Stand-in for androidx.core's font style extractor (TypefaceCompatBaseImpl.StyleExtractor,
// package-private there): the weight and italic flag of a font entry.
package fontstyle;
public interface FontStyleReader {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
