/*
 * Tests MainActivity's Flutter channels one by one through DartSide: Bluetooth state and enabling,
 * location and Bluetooth permission requests, HarmonyOS detection, storage of the face-check
 * arguments, the shared app channel, and RSA key generation and parsing. Robolectric shadows play
 * the Bluetooth adapter, permissions, system properties and logs. The test's BuildEx and
 * AndroidKeyStoreProvider supply the classes that devices carry.
 */
package com.calnovo.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import androidkeystore.AndroidKeyStoreProvider;

import com.huawei.system.BuildEx;

import org.apache.commons.codec.binary.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.Security;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheLauncherActivityWithItsChannels() throws Exception {
        DartSide dart = new DartSide();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Robolectric's device has the default brand, not HarmonyOS, so the channel answers the
        // text "false".
        assertEquals("false", dart.call("com.get.harmonyos", "getHarmonyOSVersion", null));
        // Any method name on location_permission gets the same reply.
        assertEquals("获取定位权限", dart.call("location_permission", "any", null));
    }

    @Test
    public void bluetoothRepliesTheAdapterState() throws Exception {
        DartSide dart = new DartSide();

        // The shadow adapter starts disabled, so the first call reports Bluetooth off and asks for
        // BLUETOOTH_CONNECT, which is not granted by default.
        assertEquals("蓝牙未开启", dart.call("samples.flutter.io/bluetooth", "getBuleTooth", null));
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                shadowOf(dart.activity).getLastRequestedPermission().requestedPermissions);
        // Enabling the shadow adapter turns the next reply into the "on" message.
        adapter().setEnabled(true);
        assertEquals("蓝牙已经开启", dart.call("samples.flutter.io/bluetooth", "getBuleTooth", null));
        assertSame(DartSide.NOT_IMPLEMENTED, dart.call("samples.flutter.io/bluetooth", "closeBuleTooth", null));
    }

    @Test
    public void openBluetoothAsksAndroidToEnableIt() throws Exception {
        DartSide dart = new DartSide();

        // openBuleTooth replies before any user answer and asks Android through
        // ACTION_REQUEST_ENABLE.
        assertEquals("蓝牙已经被开启", dart.call("samples.flutter.io/bluetooth", "openBuleTooth", null));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, dart.nextStarted().getAction());
    }

    @Test
    public void bluetoothErrorsWithoutAnAdapterAndAsksNoGrantedPermission() throws Exception {
        DartSide dart = new DartSide();
        // The permission is granted first, so the test can check that a permission already granted
        // is not asked for again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // With no adapter the call fails with an error code, and no enable request is started.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);

        assertEquals("error: 设备不支持蓝牙", dart.call("samples.flutter.io/bluetooth", "openBuleTooth", null));
        assertNull(dart.nextStarted());
        assertNull(shadowOf(dart.activity).getLastRequestedPermission());
    }

    @Test
    public void locationRequestsFineAndCoarse() throws Exception {
        DartSide dart = new DartSide();

        assertEquals("获取定位权限", dart.call("location_permission", "whatever", null));
        ShadowActivity.PermissionsRequest request = shadowOf(dart.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        // 8 is the request code the activity passes for this request.
        assertEquals(8, request.requestCode);
    }

    @Test
    public void harmonyOsRepliesItsVersionAndNothingElse() throws Exception {
        DartSide dart = new DartSide();
        // BuildEx is the test's class under the device's name, so HarmonyUtils finds it by
        // reflection. The static brand is reset in finally, so later tests see the default.
        BuildEx.osBrand = "harmony";
        // Supplies the system property that HarmonyUtils reads as the version.
        ShadowSystemProperties.override("hw_sc.build.platform.version", "4.2.0");
        try {
            assertEquals("4.2.0", dart.call("com.get.harmonyos", "getHarmonyOSVersion", null));
            assertSame(DartSide.NOT_IMPLEMENTED, dart.call("com.get.harmonyos", "getVersion", null));
        } finally {
            BuildEx.osBrand = "android";
        }
    }

    @Test
    public void sendFaceDicKeepsItsArgumentsAndReplies() throws Exception {
        DartSide dart = new DartSide();

        assertNull(dart.call("com.flutter_to_native_faceid", "sendFaceDic", Map.of("orderNo", "o-1", "faceId", "f-1",
                "sign", "s-1", "nonceStr", "n-1", "webankAppId", "a-1", "licence", "l-1", "userid", "u-1")));
        assertSame(DartSide.NOT_IMPLEMENTED, dart.call("com.flutter_to_native_faceid", "startFace", null));
        // Each MainActivity field name is paired with the value of the argument it should hold;
        // several names differ from their keys, as sign becomes signs.
        String[][] kept = {{"orderNo", "o-1"}, {"faceId", "f-1"}, {"signs", "s-1"}, {"nonce", "n-1"},
                {"appId", "a-1"}, {"keyLicence", "l-1"}, {"userId", "u-1"}};
        for (String[] field : kept) {
            // Read by reflection with access checks turned off, so private fields can be read too.
            Field f = MainActivity.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            assertEquals(field[1], f.get(dart.activity));
        }
    }

    @Test
    public void appChannelReachesDart() throws Exception {
        DartSide dart = new DartSide();
        dart.listen("hxb_app_channel");

        // The launcher activity that DartSide created has set the static channel by now, and the
        // call arrives once, in the format DartSide.listen records.
        MainApplication.appMethodChannel.invokeMethod("userChanged", "u-1");
        assertEquals("[hxb_app_channel userChanged u-1]", dart.received.toString());
    }

    @Test
    public void keyPairIsKeptInAndroidKeyStoreAndLoggedByBluetoothCalls() throws Exception {
        // Registers the test's provider under the name AndroidKeyStore before any key is made.
        Security.addProvider(new AndroidKeyStoreProvider());
        KeyPair pair = MainActivity.generateRSAKeyPair(2048);
        String base64 = Base64.encodeBase64String(pair.getPublic().getEncoded());

        assertEquals(2048, ((RSAPublicKey) pair.getPublic()).getModulus().bitLength());
        // A Bluetooth call makes the activity log a public key in Base64 under the tag
        // MainActivity, and it must be the key just generated.
        new DartSide().call("samples.flutter.io/bluetooth", "getBuleTooth", null);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("公钥：" + base64)));
        // Parsing the Base64 text gives back a key equal to the generated one.
        assertEquals(pair.getPublic(), MainActivity.getPublicKey(base64));
    }

    @Test(expected = InvalidKeySpecException.class)
    public void publicKeyOfOtherTextThrows() throws Exception {
        // Text that does not decode to a key encoding makes the parse throw
        // InvalidKeySpecException.
        MainActivity.getPublicKey("not a key");
    }

    private static ShadowBluetoothAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow of the adapter that the system service hands out, which the activity uses
        // too.
        return shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter());
    }
}
