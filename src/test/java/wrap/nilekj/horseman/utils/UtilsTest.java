/*
 * Unit tests for the utility classes under Robolectric. They cover MD5 hex output, relative and
 * absolute time text, and copying and reading streams in UTF-8. They also cover a multibyte
 * character across a buffer boundary, and LocationUtils giving nothing when only the network
 * provider has a location and no permission is granted.
 */
package wrap.nilekj.horseman.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * TemporaryFolder gives each test a fresh directory, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void md5IsLowercaseHexWithEachBytePadded() {
        // The hash of "123456" contains bytes below 0x10, such as the 0a in its third and fourth
        // digits, so unpadded output would be shorter than 32 characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
    }

    @Test
    public void friendlyTimeCountsMinutesTheSameDayAndShowsTheDateOtherwise() {
        long now = System.currentTimeMillis() / 1000;
        // The current time in seconds, with no time elapsed, already gives the one-minute text
        // rather than a seconds count.
        assertEquals("1分钟前", DateUtils.friendly_time(now));
        // A timestamp from another day gives the plain year-month-day form.
        assertEquals("2020-01-02", DateUtils.friendly_time(1577966400L));
    }

    @Test
    public void formatDateTakesSecondsAsTextAndGivesNothingForOtherText() {
        // The text form is seconds: "1747710000" times 1000 is the 1747710000000 milliseconds
        // passed to the long overload. Text that is not a number gives an empty string.
        assertEquals(DateUtils.formatDate(1747710000000L), DateUtils.formatDate("1747710000"));
        assertEquals("", DateUtils.formatDate("soon"));
    }

    @Test
    public void streamsCopyToFilesAndReadBack() throws Exception {
        File file = folder.newFile();
        StreamUtils.copy(new ByteArrayInputStream("骑手\n订单".getBytes(StandardCharsets.UTF_8)), file);
        // read returns each line followed by a newline, so the text comes back with one extra
        // newline at the end.
        assertEquals("骑手\n订单\n", StreamUtils.read(file, StandardCharsets.UTF_8));
    }

    @Test
    public void aCharacterAcrossTheReadBufferEndStaysWhole() throws Exception {
        // 4095 one-byte characters followed by a three-byte UTF-8 character put that character at
        // bytes 4095 to 4097, across a 4096-byte boundary. The decoded result must still equal the
        // input.
        String text = new String(new char[4095]).replace('\0', 'a') + "单";
        assertEquals(text, StreamUtils.inputStream2String(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void withoutLocationPermissionTheNetworkProviderGivesNoLocation() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // GPS is off and only the network provider is on, with a last-known location. The activity
        // holds no location permission, so getLocation must return null.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, new Location(LocationManager.NETWORK_PROVIDER));
        assertNull(LocationUtils.getLocation(activity));
    }
}
