// Stand-in for the device vendor's identifier service (the system service that hands out the OAID, VAID,
// AAID and UDID): each id is a random UUID made at its first request and kept in this device's storage,
// so it stays the same until the app's data is cleared, as a vendor id stays until it is reset.
package standin.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class VendorIdProvider {
    public static final String OAID = "oaid";
    public static final String VAID = "vaid";
    public static final String AAID = "aaid";
    public static final String UDID = "udid";

    private VendorIdProvider() {
    }

    public static synchronized String getId(Context context, String kind) {
        SharedPreferences ids = context.getSharedPreferences("standin_vendor_ids", Context.MODE_PRIVATE);
        String id = ids.getString(kind, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.edit().putString(kind, id).apply();
        }
        return id;
    }
}
