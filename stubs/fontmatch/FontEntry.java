// Stand-in for a font entry of androidx.core's font matching: weight and italic.
package fontmatch;
public class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
