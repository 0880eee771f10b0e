// Stand-in for the Maps SDK's BitmapDescriptor under the name the map page uses; the maps
// BitmapDescriptor stand-in is one.
package app.mapoptions;

public abstract class MarkerIcon {
}
