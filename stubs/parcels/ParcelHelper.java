// Stand-in for the Maps SDK's parcel codec under the name the map page uses.
package parcels;

public final class ParcelHelper extends app.mapmodel.ParcelHelper {
}
