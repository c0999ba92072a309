/*
 * Exercises the manage tab as partner 1 against device records the test adds to the backend store.
 * Its entries start their screens, and scanned codes open a product or are refused. The location
 * form leads to a map of matching devices, devices are locked and unlocked from lists and map
 * markers, and the map picker returns a tapped point. setUp puts a fixed own position into the
 * amap.lat and amap.lon system properties, which tearDown removes again. open logs in once per
 * test through the main field, and the other helpers build records, hand results back and read the
 * screens.
 */
package com.example.xrross;

import static com.example.xrross.AppRunner.await;
import static com.example.xrross.AppRunner.click;
import static com.example.xrross.AppRunner.layOut;
import static com.example.xrross.AppRunner.pick;
import static com.example.xrross.AppRunner.popupShows;
import static com.example.xrross.AppRunner.screenText;
import static com.example.xrross.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.xrross.activity.ui.LocationActivity;
import com.example.xrross.activity.ui.LookProductActivity;
import com.example.xrross.activity.ui.MachineLockActivity;
import com.example.xrross.activity.ui.MapActivity;
import com.example.xrross.activity.ui.SelectMapActivity;
import com.example.xrross.activity.ui.SwitchMachineLockActivity;
import com.example.xrross.clientmodule.ui.ClientProductActivity;
import com.zenritia.commonmodule.CommonResources;
import com.zenritia.commonmodule.view.ZxingScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Store;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** The manage tab (管理) of the manufacturer (partner 1), over devices made in the backend's store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ManageDeviceTest extends BackendTest {

    private static final String CLIENT = "广州华南贸易有限公司"; // partner 3, a client of partner 1
    private static final String MODEL = "X1车载导航"; // model 1

    /**
     * Set by the first open in a test and reused after that; JUnit makes a new instance for each
     * test, so every test logs in afresh.
     */
    private Activity main;

    @Before
    public void setUp() {
        // The own position the map screens start from; the picker test reads these numbers back,
        // and pickPoint confirms exactly this point, giving 23.13,113.26.
        System.setProperty("amap.lat", "23.13");
        System.setProperty("amap.lon", "113.26");
    }

    @After
    public void tearDown() {
        // Cleared so the properties don't carry into later tests running in the same JVM.
        System.clearProperty("amap.lat");
        System.clearProperty("amap.lon");
    }

    /** Each entry of the manage tab starts its screen. */
    @Test
    public void entriesOpenTheirScreens() throws Exception {
        assertEquals(LocationActivity.class, open(R.id.tv_location).getClass());
        Activity lock = open(R.id.tv_machine_lock);
        assertEquals(MachineLockActivity.class, lock.getClass());
        assertEquals("设备锁机", text(lock, R.id.tv_title));
        Activity unlock = open(R.id.tv_unlock);
        assertEquals(SwitchMachineLockActivity.class, unlock.getClass());
        assertEquals("设备解锁", text(unlock, R.id.tv_title));
        Activity products = open(R.id.tv_product_management);
        assertEquals(ClientProductActivity.class, products.getClass());
        // ClientProductActivity takes its title from the intent, so the extra is what gets
        // checked.
        assertEquals("产品管理", products.getIntent().getStringExtra("title"));
        assertEquals(ZxingScanActivity.class, open(R.id.scan_iv).getClass());
    }

    /** Scanning a device's code shows the product that device/data gives for its IMEI. */
    @Test
    public void scannedImeiShowsProduct() throws Exception {
        // The ship time is put on the returned record after it is made; model, brand and RAM are
        // not in this record and come from model 1 in the backend.
        device("T-IMEI-1", 1, 1, 0, null, null).put("shipTime", "2026-12-01 10:00:00");
        Activity product = scan("{\"imie\":\"T-IMEI-1\"}");
        assertEquals(LookProductActivity.class, product.getClass());
        // The screen fills once the backend answers, so the test waits for the IMEI before reading
        // the other fields.
        assertTrue(await(() -> "T-IMEI-1".equals(text(product, R.id.tv_imie))));
        assertEquals(MODEL, text(product, R.id.tv_model));
        assertEquals("星辰", text(product, R.id.tv_brand));
        assertEquals("2026-12-01 10:00:00", text(product, R.id.tv_delivery_time));
        assertEquals("2G+16G", text(product, R.id.tv_ram));
    }

    /** An IMEI the backend doesn't know shows its message; a code without an IMEI opens nothing. */
    @Test
    public void unknownImeiOrCodeWithoutImei() throws Exception {
        Activity product = scan("{\"imie\":\"000000\"}");
        assertTrue(await(() -> "未找到该设备".equals(ShadowToast.getTextOfLatestToast())));
        // The product screen still opens for an unknown IMEI, but its fields stay empty.
        assertEquals("", text(product, R.id.tv_imie));

        // A code with only ctnCode starts no screen from the main screen; a popup names the
        // mismatch instead.
        scanOnly("{\"ctnCode\":\"BOX-A001\"}");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(popupShows("此机器码不属于该型号", 3000));
    }

    /** 查看位置: client, model, own position and radius go to the map, which shows the devices found. */
    @Test
    public void deviceMapShowsDevicesFound() throws Exception {
        // Of these four devices of client 3, only T-MAP-1 and T-MAP-2 are model 1 and lie within a
        // radius of 10 around 23.13,113.26, so the map counts 2.
        device("T-MAP-1", 1, 3, 0, "23.131", "113.261");
        device("T-MAP-2", 1, 3, 0, "23.15", "113.28");
        device("T-MAP-3", 1, 3, 0, "39.9", "116.4"); // Beijing: outside the radius
        device("T-MAP-4", 2, 3, 0, "23.13", "113.26"); // another model
        Activity form = open(R.id.tv_location);
        pick(form, R.id.location_client_tv, CLIENT, 3000);
        pick(form, R.id.location_model_number_tv, MODEL, 3000);
        pickPoint(form, R.id.location_point_tv);
        assertEquals("23.13,113.26", text(form, R.id.location_point_tv));
        ((EditText) form.findViewById(R.id.location_radius_tv)).setText("10");
        click(form.findViewById(R.id.location_confirm_tv));

        Activity map = AppRunner.next(form);
        assertEquals(MapActivity.class, map.getClass());
        assertTrue(await(() -> "共2台设备".equals(text(map, R.id.map_device_num_tv))));
        MapView mapView = map.findViewById(R.id.map);
        List<Marker> markers = mapView.getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        // The test relies on the second marker being T-MAP-2's; showing its info window puts the
        // IMEI into the map view's text.
        markers.get(1).showInfoWindow();
        assertTrue(screenText(mapView).contains("T-MAP-2"));
        // change_module switches to the list, which must show the same two devices in this order.
        click(map.findViewById(R.id.change_module));
        assertEquals(Arrays.asList("T-MAP-1", "T-MAP-2"), imeis(map.findViewById(R.id.listview)));
    }

    /** 设备锁机 locks the devices picked from the filtered list; 设备解锁 lists the locked ones and unlocks those picked on the map. */
    @Test
    public void lockThenUnlockDevices() throws Exception {
        Map<String, Object> d1 = device("T-LK-1", 1, 3, 0, "23.13", "113.26");
        Map<String, Object> d2 = device("T-LK-2", 1, 3, 0, null, null);
        Activity form = open(R.id.tv_machine_lock);
        pick(form, R.id.location_client_tv, CLIENT, 3000);
        // Only the client is picked, so the lock list holds both of the client's unlocked devices.
        click(form.findViewById(R.id.location_confirm_tv));
        Activity lock = AppRunner.next(form);
        assertTrue(await(() -> "共2台设备".equals(text(lock, R.id.map_device_num_tv))));
        click(row(lock, "T-LK-1").findViewById(R.id.item_lock_device_cb));
        assertEquals("已选1台", text(lock, R.id.lock_map_select_tv));
        // After locking, T-LK-1 leaves the list and the store marks it locked, while T-LK-2, which
        // was not ticked, stays unlocked.
        click(lock.findViewById(R.id.lock_sure_ll));
        assertTrue(await(() -> "共1台设备".equals(text(lock, R.id.map_device_num_tv))));
        assertEquals(1, Store.in(d1, "locked"));
        assertEquals(0, Store.in(d2, "locked"));

        Activity unlock = open(R.id.tv_unlock);
        // Read before unlocking, so afterwards the list and the store must both show exactly one
        // fewer.
        int locked = lockedDevices(); // T-LK-1 and those locked before
        assertTrue(await(() -> ("共" + locked + "台设备").equals(text(unlock, R.id.map_device_num_tv))));
        MapView mapView = unlock.findViewById(R.id.map);
        for (Marker marker : mapView.getMap().getMapScreenMarkers()) {
            if (marker.getTitle().contains("T-LK-1")) {
                marker.showInfoWindow(); // the device is picked on its marker's window
            }
        }
        // The shown window puts its checkbox, marker_cb, inside the map view; ticking it also
        // ticks the device's row in the list, as the checked row shows.
        click(mapView.findViewById(R.id.marker_cb));
        assertEquals("已选1台", text(unlock, R.id.lock_map_select_tv));
        assertTrue(((CheckBox) row(unlock, "T-LK-1").findViewById(R.id.item_lock_device_cb)).isChecked());
        click(unlock.findViewById(R.id.lock_sure_ll));
        assertTrue(await(() -> ("共" + (locked - 1) + "台设备").equals(text(unlock, R.id.map_device_num_tv))));
        assertEquals(0, Store.in(d1, "locked"));
        assertEquals(locked - 1, lockedDevices());
    }

    /** Locking with no device picked asks for one and changes nothing. */
    @Test
    public void lockNeedsAPickedDevice() throws Exception {
        // Made already locked, so it appears in the unlock list without a lock step first.
        Map<String, Object> d = device("T-NP-1", 1, 3, 1, null, null);
        Activity unlock = open(R.id.tv_unlock);
        String count = "共" + lockedDevices() + "台设备";
        assertTrue(await(() -> count.equals(text(unlock, R.id.map_device_num_tv))));
        assertTrue(imeis(unlock.findViewById(R.id.listview)).contains("T-NP-1"));
        // Confirming with nothing ticked gives only a toast, and the device stays locked in the
        // store.
        click(unlock.findViewById(R.id.lock_sure_ll));
        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.in(d, "locked"));
    }

    /** 点位: the map picker starts at the own position; a tap moves the point, shows its address, and confirming returns it. */
    @Test
    public void mapPickerReturnsTappedPoint() throws Exception {
        Activity form = open(R.id.tv_location);
        click(form.findViewById(R.id.location_point_tv));
        SelectMapActivity picker = (SelectMapActivity) AppRunner.next(form);
        assertTrue(await(() -> "23.13".equals(text(picker, R.id.map_latitude_tv))));
        assertEquals("113.26", text(picker, R.id.map_longitude_tv));

        // Calling onMapClick stands for a tap: the address field then shows the point to six
        // decimal places, and the map holds a single marker rather than one per tap.
        picker.onMapClick(new LatLng(30.25, 120.16)); // what AMap calls on a tap
        assertTrue(await(() -> "30.250000,120.160000".equals(text(picker, R.id.map_address_tv))));
        assertEquals("30.25", text(picker, R.id.map_latitude_tv));
        MapView mapView = picker.findViewById(R.id.map);
        assertEquals(1, mapView.getMap().getMapScreenMarkers().size());
        click(picker.findViewById(R.id.sure_btn));
        // The picker finishes with its result, which returnResult hands back to the form, where it
        // is written as latitude,longitude.
        returnResult(form, picker);
        assertEquals("30.25,120.16", text(form, R.id.location_point_tv));
    }

    /** A province without a point is refused before the map opens. */
    @Test
    public void provinceNeedsAPoint() throws Exception {
        Activity form = open(R.id.tv_location);
        click(form.findViewById(R.id.location_province_tv));
        // The province wheel shows in a popup; whichever province sits in the centre is taken, and
        // the field must show that text.
        assertTrue(await(() -> popupShows("浙江省", 3000)));
        View row = pickerRow();
        String province = screenText(row).trim();
        click(row);
        assertEquals(province, text(form, R.id.location_province_tv));
        click(form.findViewById(R.id.location_confirm_tv));
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Logs in as the manufacturer once, taps the manage tab's entry and answers the screen it starts. */
    private Activity open(int entry) throws Exception {
        if (main == null) {
            main = AppRunner.openTab("13900000000", R.id.ll_management);
        }
        click(main.findViewById(entry));
        // The screen is taken from main's queue of started activities, so each call answers only
        // what this click started.
        return AppRunner.next(main);
    }

    /** A device of partner 1 sold to `owner`, with its lock state and position. */
    private Map<String, Object> device(String imei, int model, int owner, int locked, String lat, String lon) {
        // holders starts as partner 1 and the owner in a mutable list, which lockedDevices
        // searches for partner 1. lat and lon may be null for a device with no position. Callers
        // change the returned record in place, as with shipTime, relying on it being the stored
        // one.
        return server.store().add("devices", Store.rec("serialNumber", "SN-" + imei, "imie", imei, "modelId", model,
                "ownerId", owner, "holders", new ArrayList<>(Arrays.asList(1, owner)), "outState", 2, "isActive", 0,
                "isPayment", 0, "locked", locked, "latitude", lat, "longitude", lon, "createTime", "2026-11-20 10:00:00"));
    }

    /** Scans the text from the manage tab's scan button and answers the screen it leads to. */
    private Activity scan(String text) throws Exception {
        scanOnly(text);
        return AppRunner.next(main);
    }

    private void scanOnly(String text) throws Exception {
        // The scan screen is opened from the main screen and fed the text through its scanner
        // view, whose scan must answer true. The result then goes back to main, which acts on it.
        Activity camera = open(R.id.scan_iv);
        ZXingScannerView view = camera.findViewById(CommonResources.Id.scannerView);
        assertTrue(view.scan(text));
        returnResult(main, camera);
    }

    /** Hands a finished activity's result to the activity that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished activity must already be finishing, so its result code and intent are
        // final. getNextStartedActivityForResult takes the request off the caller's queue, and
        // receiveResult delivers the result under that request, because Robolectric does not pass
        // results between activities by itself.
        assertTrue(finished.isFinishing());
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the point field and confirms the map picker on the own position. */
    private static void pickPoint(Activity form, int field) throws Exception {
        click(form.findViewById(field));
        Activity picker = AppRunner.next(form);
        // Waits until the picker shows a latitude, so the own position has arrived before it is
        // confirmed.
        assertTrue(await(() -> !text(picker, R.id.map_latitude_tv).isEmpty()));
        click(picker.findViewById(R.id.sure_btn));
        returnResult(form, picker);
    }

    /** The IMEIs the device list shows. */
    private static List<String> imeis(RecyclerView list) {
        // Only laid-out children are read, so rows off screen would be missed; the class's
        // tall-window qualifier keeps the few device rows within the layout.
        layOut(list, 3000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_device_iemi)).getText().toString());
        }
        return out;
    }

    /** The row of the lock list that shows the IMEI. */
    private static View row(Activity screen, String imei) {
        RecyclerView list = screen.findViewById(R.id.listview);
        layOut(list, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (imei.contentEquals(((TextView) row.findViewById(R.id.item_device_iemi)).getText())) {
                return row;
            }
        }
        // The failure lists the IMEIs that were shown, to tell a missing row from a wrong one.
        throw new AssertionError("no row " + imei + " in " + imeis(list));
    }

    /** The row of the wheel picker shown last that can be tapped (the centred one). */
    private static View pickerRow() {
        // latestPopup is the popup shown last, so this must follow the tap that opened the wheel.
        RecyclerView wheel = AppRunner.latestPopup().getContentView()
                .findViewById(R.id.scroll_picker_view);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            View row = wheel.getChildAt(i);
            if (row.hasOnClickListeners()) {
                return row;
            }
        }
        throw new AssertionError("no centred row in " + screenText(wheel));
    }

    /** How many devices partner 1 holds or held are locked in the backend's store. */
    private int lockedDevices() {
        // A device counts when locked is 1 and partner 1 is among its holders, whoever owns it
        // now.
        return server.store().find("devices", d -> Store.in(d, "locked") == 1
                && ((List<?>) d.get("holders")).stream().anyMatch(h -> Store.same(h, 1))).size();
    }
}
