/*
 * Drives the fault report screen opened from the Home tab. Each test signs in once, sets a device
 * fix, fills the form, picks photos and submits, then checks the record the test backend received.
 * Photos are written as PNG files into the public Pictures folder. Picker results are handed back
 * to the report screen by hand with receiveResult.
 */
package com.example.zhan.elevator.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Bad;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

/** The fault report, opened from the Home tab. */
public class FaultReportTest extends AppTestBase {

    /**
     * Form fields for the three photo slots. An unused slot is recorded as 未设置.
     */
    private static final String[] PARTS = {"picture", "pictureSec", "pictureThird"};

    private MainActivity home;

    /**
     * Registers and logs in a type "1" user only on the first call. Later calls reuse the same
     * MainActivity and just tap the report entry again.
     */
    private Activity_Home_Second_Bad openReport() {
        if (home == null) {
            register("13800000003", "123456", "1");
            login("13800000003", "123456");
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        click(home.findViewById(R.id.home_relative_bad));
        return startNext(Activity_Home_Second_Bad.class);
    }

    /**
     * Size sets the edge of the square bitmap in pixels, so the files differ in content. The
     * modification time lets a test give the photos an order.
     */
    private static File photo(String name, int size, long modified) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.setLastModified(modified);
        return f;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Counting faults first lets it wait for exactly the new record and return it by index. With
     * one record already stored, it returns getFaults().get(1).
     */
    private Map<String, String> submit(Activity_Home_Second_Bad bad, String detail) {
        int before = backend.getFaults().size();
        ((EditText) bad.findViewById(R.id.bad_edit_detail)).setText(detail);
        click(bad.findViewById(R.id.bad_button_ok));
        waitFor(() -> backend.getFaults().size() > before && bad.isFinishing());
        return backend.getFaults().get(before);
    }

    @Test
    public void reportSendsTextPlaceAndTwoPhotos() throws IOException {
        setLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "南京东路", "100号");
        Activity_Home_Second_Bad bad = openReport();
        EditText place = bad.findViewById(R.id.bad_edit_place);
        waitFor(() -> place.length() > 0);
        // The place text joins province, city, district, street and number with no separators.
        assertEquals("上海市上海市黄浦区南京东路100号", place.getText().toString());

        // a gets the later modification time. The picker's first two rows are expected to be a and
        // then b, which become picture and pictureSec below.
        File a = photo("a.png", 4, 2000000L);
        File b = photo("b.png", 8, 1000000L);
        click(bad.findViewById(R.id.bad_linear_photo));
        PhotoPickerActivity picker = startNext(PhotoPickerActivity.class);
        View pickerRoot = picker.getWindow().getDecorView();
        ListView list = find(pickerRoot, ListView.class);
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        click(find(pickerRoot, Button.class));
        // Robolectric doesn't route a finished activity's result back to its caller, so the result
        // is delivered here.
        shadowOf(bad).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, ((GridView) bad.findViewById(R.id.bad_grid_image)).getCount());

        Map<String, String> fault = submit(bad, "电梯停在两层之间");
        assertEquals("申报成功", toast());
        assertEquals("电梯停在两层之间", fault.get("content"));
        assertEquals("13800000003", fault.get("phone"));
        assertEquals("上海市上海市黄浦区南京东路100号", fault.get("address"));
        // The coordinates reach the backend as the decimal strings of the fix.
        assertEquals("121.47", fault.get("longitude"));
        assertEquals("31.23", fault.get("latitude"));
        assertArrayEquals(Files.readAllBytes(a.toPath()), fetch(fault.get("picture")));
        assertArrayEquals(Files.readAllBytes(b.toPath()), fetch(fault.get("pictureSec")));
        assertEquals("未设置", fault.get("pictureThird"));
    }

    @Test
    public void failedFixKeepsFieldsAndPhotoCountPicksParts() throws IOException {
        setLocation(31.23, 121.47, "上海市", "上海市", "黄浦区", "南京东路", "100号");
        Activity_Home_Second_Bad bad = openReport();
        EditText place = bad.findViewById(R.id.bad_edit_place);
        waitFor(() -> place.length() > 0);
        // The place is edited by hand. A refresh tried without location permission must then leave
        // that text unchanged.
        place.setText("南京东路100号3号梯");
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(bad.findViewById(R.id.bad_image_place));
        assertEquals("南京东路100号3号梯", place.getText().toString());

        ((EditText) bad.findViewById(R.id.bad_edit_detail)).setText("  ");
        // A detail made only of spaces is refused, and the screen stays open.
        click(bad.findViewById(R.id.bad_button_ok));
        assertEquals("请重新输入", toast());
        assertFalse(bad.isFinishing());

        click(bad.findViewById(R.id.bad_linear_photo));
        // The picker is bypassed: its result is built directly as a SELECTED_PHOTOS list of three
        // files.
        Intent pick = shadowOf(app).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            paths.add(photo(i + ".png", i, i).getPath());
        }
        shadowOf(bad).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        Map<String, String> fault = submit(bad, "门打不开");
        assertEquals("南京东路100号3号梯", fault.get("address"));
        // The longitude from the earlier fix is still sent, even though the later refresh failed.
        assertEquals("121.47", fault.get("longitude"));
        for (String part : PARTS) {
            assertTrue(fault.get(part).startsWith("https://"));
        }

        // A fresh report screen with no photos picked sends all three slots as 未设置.
        bad = openReport();
        ((EditText) bad.findViewById(R.id.bad_edit_place)).setText("人民广场");
        fault = submit(bad, "异响");
        for (String part : PARTS) {
            assertEquals("未设置", fault.get(part));
        }

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With location granted again, opening the report asks for camera and then storage
        // permissions, in this order.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(openReport()).getLastRequestedPermission().requestedPermissions);
    }

}
