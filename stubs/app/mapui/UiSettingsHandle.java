// Stand-in for the maps SDK's UiSettings as R8 merged it in the shipped build (not served):
// here only the kind-numbered constructor that app/settings uses.
package app.mapui;
public class UiSettingsHandle {
    public final int kind;

    public UiSettingsHandle(int kind) {
        this.kind = kind;
    }
}
