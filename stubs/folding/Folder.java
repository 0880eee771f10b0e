// Stand-in for an R8-merged type of the shipped build (no library class of its own).
package folding;
import functions.FoldContext;

public interface Folder {
    Object processSettingsMap(FoldContext context, Object entries, Object ignored);
}
