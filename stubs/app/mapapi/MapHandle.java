// Stand-in for the maps SDK's GoogleMap as R8 merged it in the shipped build (not served):
// here only the kind-numbered holder that app/settings uses (kind 13 holds a list).
package app.mapapi;
import java.util.ArrayList;

public class MapHandle {
    public final Object value;

    public MapHandle(int kind) {
        this.value = new ArrayList<>();
    }
}
