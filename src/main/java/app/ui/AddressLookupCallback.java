/*
 * Turns an address lookup result into the resumption of a waiting coroutine: invoke receives the
 * result, casts it to an Address and passes it to onAddressResult, which picks by mode the value
 * the continuation resumes with. A CancellableContinuation can be resumed only once, so each
 * instance serves a single lookup.
 */
package app.ui;

import android.location.Address;
import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AddressLookupCallback extends Lambda implements Function1 {

    public final CancellableContinuation callback;
    /**
     * Selects the value onAddressResult resumes with; fixed at construction.
     */
    public final int mode;


    public AddressLookupCallback(CancellableContinuation continuation, int i) {
        super(1);
        this.mode = i;
        this.callback = continuation;
    }
    /**
     * Mode 0 resumes with the first address line, mode 2 with the address itself (null when none
     * was found), and any other mode with the locality. A null address or a null field resumes
     * modes 0 and 1 with a placeholder text instead.
     */
    public final void onAddressResult(Address addressFound) {
        int i = mode;
        Continuation addressResultCallback = callback;
        switch (i) {
            case 0:
                // getAddressLine(0) gives the first line; the null check below covers both a
                // missing address and a missing line.
                String addressLine = addressFound != null ? addressFound.getAddressLine(0) : null;
                if (addressLine == null) {
                    addressLine = "Unknown Address";
                }
                Log.d("TAG", "getAddress: ".concat(addressLine));
                // The string goes to resumeWith directly, so the suspended caller receives it as
                // its result.
                addressResultCallback.resumeWith(addressLine);
                return;
            case 2:
                addressResultCallback.resumeWith(addressFound);
                return;
            default:
                String city = addressFound != null ? addressFound.getLocality() : null;
                if (city == null) {
                    city = "Unknown City";
                }
                Log.d("TAG", "getCityAddress: ".concat(city));
                addressResultCallback.resumeWith(city);
                return;
        }
    }

    @Override
    public final Object invoke(Object addressReceived) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        // The cast throws ClassCastException if the argument is neither null nor an Address.
        Address address = (Address)addressReceived;
        switch (i){
            case 0:{
                onAddressResult(address);
                return unit;
            }
            default:{
                onAddressResult(address);
                return unit;
            }
        }

    }
}
