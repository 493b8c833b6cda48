/*
 * Returns a last known Location from the system LocationManager; neither method requests a fresh
 * fix. getLatLonPoint walks the enabled providers and takes the first cached fix whose latitude
 * and longitude are both nonzero. getLocation prefers GPS, then network, and returns null without
 * location permission. When neither provider is enabled, it sends the user to the location
 * settings screen.
 */
package wrap.nilekj.horseman.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

public class LocationUtils {
    /**
     * A SecurityException from any provider is caught and that provider is skipped, so a null
     * result covers both "no permission" and "no usable cached fix".
     */
    public static Location getLatLonPoint(Context mContext){
        LocationManager lm = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to providers that are currently enabled.
        List<String> providers = lm.getProviders(true);
        if (providers == null) {
            return null;
        }
        for (String s : providers) {
            try {
                Location location = lm.getLastKnownLocation(s);
                // A fix at exactly 0 latitude or exactly 0 longitude is treated as unusable, and
                // the next provider is tried.
                if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0){
                    return location;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    public static Location getLocation(Activity activity) {
        LocationManager locationManager;

        // get a reference to the LocationManager object.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // create a criteria object to retrieve provider
        Criteria criteria = new Criteria();


        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        locationManager.getBestProvider(criteria, true);

        // Both providers need fine or coarse permission.
        boolean noPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // check network and gps status
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Permission is checked only after an enabled provider is found, so with no provider
            // enabled the settings screen opens whether or not permission was granted.
            if (noPermission) {
                return null;
            }
            Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // When GPS has no cached fix and the network provider is enabled, the network fix is
            // used instead; the result can still be null.
            if (l == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return l;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (noPermission) {
                return null;
            }
            // GPS is disabled on this path, so only the network provider's cached fix is
            // consulted, and it may be null.
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } else {
            // With no provider enabled, shows a toast and opens the location source settings screen
            // via request code 0.
            Toast toast = Toast.makeText(activity, "NO SERVICE ENABLED", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
            return null;
        }
    }
}
