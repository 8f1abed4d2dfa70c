/*
 * Hosts the Flutter UI and answers its calls to native code over named method channels: Bluetooth
 * support and enabling, HMS in-app update checks, location permission requests, a HarmonyOS
 * version query, face-verification parameters and one-tap phone-number login. onCreate wires the
 * first four channels from the attached engine, and configureFlutterEngine wires the face, app and
 * login channels. The login channel works in two stages: "init" stores the SDK key and settings in
 * static fields of AliAuthHelper and starts an environment check whose outcome is pushed back to
 * Dart as "onEvent". "login" then starts the AliAuthHelper activity with those values as Intent
 * extras. Update checks reply at once, and the result arrives later through UpdateCallBack, which
 * stores apkUpgradeInfo and shows the dialog.
 */
package com.calnovo.user;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * Every channel reply goes back to Dart through the MethodChannel.Result of that call; none of the
 * handlers here answers a call more than once.
 */
public class MainActivity extends FlutterActivity {

    /**
     * The channel names below must match the names used on the Dart side exactly, or calls are
     * never delivered to these handlers.
     */
    private static final String TAG = "MainActivity";
    private static final String LOCATION_CHANNEL = "location_permission";
    private static final String BLUETOOTH_CHANNEL = "samples.flutter.io/bluetooth";
    private String APP_CHANNEL = "hxb_app_channel";
    private final static String HuaWei_UPDATE_CHANNEL = "huawei_update_channel";

    private static final int SETTING_ACTIVITY = 2;
    /**
     * Both fields stay null until supportBuleTooth runs, and they are refilled on every call to
     * it.
     */
    private BluetoothManager bluetoothManager = null;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Algorithm name shared by generateRSAKeyPair and getPublicKey.
     */
    public static final String RSA = "RSA";
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";
    private static final String pairKeyDirectory = "src/main/resources/rsa";
    private static final String privateKeyPath = pairKeyDirectory + "/rsaPrivateKey.pem";
    private static final String publicKeyPath = pairKeyDirectory + "/rsaPublicKey.pem";
    private static final String privateKeyPrefix = "PRIVATE KEY";
    private static final String publicKeyPrefix = "PUBLIC KEY";
    /**
     * Holds the auth helper created by initSDKAndCheckEnv, so the environment-check listener can
     * start the pre-fetch with the same instance.
     */
    private static PhoneNumberAuthHelper sInitHelper;
    private String color;
    private boolean isEnableCloseEyes;
    private boolean isRecordVideo;
    private boolean isPlayVoice;
    private boolean isShowSuccess;
    private boolean isShowFail;
    private String compareType;
    private boolean isIpv6;
    private String id;
    private String name;
    /**
     * Written by UpdateCallBack when an update is found and read by checkUpdatePop to fill the
     * dialog.
     */
    private ApkUpgradeInfo apkUpgradeInfo;
    private String CHANNEL_FACEID = "com.flutter_to_native_faceid";
    private MethodChannel channelFaceId;
    /**
     * These start as empty strings and are replaced on each sendFaceDic call.
     */
    private String userId = "";//身份证
    private String nonce = "";//随机加密
    private String keyLicence = "";//微众申请的 license
    private String appId = "";//微众的 Appid
    private String signs = "";//签名
    private String faceId = "";
    private String orderNo = "";

    /**
     * The engine is read only after super.onCreate, because the base activity attaches it there;
     * each handler below is registered once per activity creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BinaryMessenger messenger = getFlutterEngine().getDartExecutor().getBinaryMessenger();
        // 获取蓝牙状态
        new MethodChannel(messenger, BLUETOOTH_CHANNEL).setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // The permission request runs for every call on this channel, and the reply below
                // does not wait for the user to answer the permission dialog.
                getBluetoothPermission();

                Log.e(TAG, "onUpdateInfo status:" + "到这里了 1");
                // Reads the key-store entry under alias "test", the alias that generateRSAKeyPair
                // writes. If no such entry exists, getEntry gives null and the cast value fails on
                // use. The catch only logs this, so the switch below still runs either way.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(
                            "test", null);
                    privateKeyEntry.getPrivateKey();

                    // 获取公钥
                    Certificate certificate = keyStore.getCertificate("test");
                    PublicKey publicKey = certificate.getPublicKey();

                    Log.e(TAG, "base64编码的私钥：" + publicKey.getEncoded());
                    Log.e(TAG, "公钥：" + new String(Base64.encodeBase64(publicKey.getEncoded())));
                } catch (Exception e) {
                    Log.e(TAG, "onUpdateInfo status: " + e);
                }


                // The permission request and key-store block above run before this switch, so they
                // also run for method names that end in notImplemented.
                switch (call.method) {
                    case "openBuleTooth":
                        // supportBuleTooth must run before isBluetoothEnabled(), because it fills
                        // the bluetoothAdapter field that isBluetoothEnabled() reads.
                        if (supportBuleTooth()) {
                            openBuleTooth();
                            result.success("蓝牙已经被开启");
                        } else {
                            result.error("设备不支持蓝牙", null, null);
                        }
                        break;
                    case "getBuleTooth":
                        if (supportBuleTooth()) {
                            if (isBluetoothEnabled()) {
                                result.success("蓝牙已经开启");
                            } else {
                                result.success("蓝牙未开启");
                            }
                        } else {
                            result.error("设备不支持蓝牙", null, null);
                        }
                        break;
                    default:
                        result.notImplemented();
                        break;
                }
            }
        });

        // 华为版本更新
        new MethodChannel(messenger, HuaWei_UPDATE_CHANNEL).
                setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                        // checkUpdate only starts the check; the reply goes out at once, and any
                        // update dialog appears later from UpdateCallBack.
                        if (call.method.equals("huaweiCheckUpdate")) {
                            checkUpdate();
                            result.success("华为应用升级");
                        } else {
                            result.notImplemented();
                        }
                    }
                });

        // 获取位置信息的权限
        new MethodChannel(messenger, LOCATION_CHANNEL)
                .setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                        // The request is asynchronous, so the reply does not report whether the
                        // user granted location access.
                        getLocationPermission();
                        result.success("获取定位权限");
                    }
                });

        new MethodChannel(messenger, "com.get.harmonyos")
                .setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                    @Override
                    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                        if (call.method.equals("getHarmonyOSVersion")) {
                            // The reply is always a string: the version text on HarmonyOS,
                            // otherwise the literal text "false". The Dart side must therefore
                            // compare strings, not booleans.
                            boolean isHarmonyOS = HarmonyUtils.isHarmonyOs();
                            if (isHarmonyOS) {
                                //如果是鸿蒙系统
                                String version = HarmonyUtils.getHarmonyVersion();
                                result.success(version);
                            } else {
                                result.success("false");
                            }
                        } else {
                            result.notImplemented();
                        }
                    }
                });

    }

    /**
     * Creates an RSA pair inside the Android key store under alias "test", for signing and
     * verifying with SHA-256 or SHA-512 digests; keySize is the modulus length in bits, such as
     * 2048. The private key stays in the key store, and the call replaces any earlier pair under
     * that alias.
     */
    public static KeyPair generateRSAKeyPair(int keySize) throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA, "AndroidKeyStore");
        Log.e(TAG, "公钥：" + "2");
        keyPairGenerator.initialize(
                new KeyGenParameterSpec.Builder(
                        "test",
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setKeySize(keySize)
                        .build());
        Log.e(TAG, "公钥：" + "1");
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * 载入公钥
     *
     * @param key 公钥
     * @return 公钥
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        // 取得公钥
        KeyFactory keyFactory = KeyFactory.getInstance(RSA);
        // Expects the Base64 text of a DER X.509 SubjectPublicKeyInfo, the same form the key-store
        // block logs through getEncoded and encodeBase64, so that output can be fed back here.
        // Bytes that are not a valid key make generatePublic throw.
        byte[] publicKeyBytes = Base64.decodeBase64(key.getBytes());
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    // 授予获取蓝牙的权限
    public void getBluetoothPermission() {
        // On releases before Android 12, BLUETOOTH_CONNECT is not a platform permission, so this
        // check reports it denied and the else branch asks for the older pair. Both branches use
        // request code 8, the same code as getLocationPermission.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.BLUETOOTH_CONNECT}, // 替换为新权限
                        /*requestCode=*/ 8
                );
            } else { // Android 11-
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.BLUETOOTH, // 旧权限（兼容低版本）
                                Manifest.permission.BLUETOOTH_ADMIN
                        },
                        8
                );

            }
        }
    }

    // 获取位置的信息
    public void getLocationPermission() {
        // Requests both location permissions on every call, with no prior check; if they are
        // already granted, the system returns without showing a dialog.
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 8);
    }


    /**
     * 华为设备应用内更新
     */
    public void checkUpdate() {
        // The callback gets this activity so it can store the upgrade info and show the dialog
        // once the check completes.
        AppUpdateClient appsClient = JosApps.getAppUpdateClient(MainActivity.this);
        appsClient.checkAppUpdate(MainActivity.this, new MainActivity.UpdateCallBack(this));
    }

    /**
     * 升级弹窗
     */
    public void checkUpdatePop(boolean compulsoryUpdateCancel) {
        // The compulsory flag is only written when upgrade info is present: true becomes 1 and
        // false becomes 0. The same boolean is also passed to showUpdateDialog.
        AppUpdateClient appsClient = JosApps.getAppUpdateClient(MainActivity.this);
        if (apkUpgradeInfo != null) {
            // 设置是否强制更新
            int isCompulsoryUpdate = compulsoryUpdateCancel ? 1 : 0;
            apkUpgradeInfo.setIsCompulsoryUpdate_(isCompulsoryUpdate);
        }
        appsClient.showUpdateDialog(MainActivity.this, apkUpgradeInfo, compulsoryUpdateCancel);
        Log.i(TAG, "checkUpdatePop success");
    }


    /**
     * Also caches the manager and adapter in fields, which isBluetoothEnabled relies on; a null
     * adapter means the device has no Bluetooth.
     */
    private boolean supportBuleTooth() {
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    private void openBuleTooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Shows the system prompt to turn Bluetooth on under request code 1; the caller replies as
        // soon as the prompt is launched, before the user chooses.
        startActivityForResult(intent, 1);
    }


    /**
     * Reads the adapter cached by supportBuleTooth, so it must only be called after that method
     * has returned true.
     */
    private boolean isBluetoothEnabled() {
        if (bluetoothAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
//设置微众的FACEID的appid和签名
        Log.v(TAG, "configureFlutterEngine");
        super.configureFlutterEngine(flutterEngine);
        // The channel is kept in a field; only sendFaceDic is handled, and other names get
        // notImplemented.
        channelFaceId = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_FACEID);
        channelFaceId.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                if (call.method.equals("sendFaceDic")) {
                    // sendFaceDic copies its arguments into these fields and replies null. A
                    // missing key leaves its field null.
                    orderNo = call.argument("orderNo");
                    faceId = call.argument("faceId");
                    signs = call.argument("sign");
                    nonce = call.argument("nonceStr");
                    appId = call.argument("webankAppId");
                    keyLicence = call.argument("licence");
                    userId = call.argument("userid");
                    result.success(null);
                } else {
                    result.notImplemented();
                }
            }
        });
        // Publishes this channel in a static field of MainApplication so code outside this
        // activity can reach it; no handler is set here.
        MainApplication.appMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                APP_CHANNEL);

        MethodChannel aliAuthChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter_ali_auth");
        // Hands the login channel to AliAuthHelper before any login page starts, so that class has
        // it when needed.
        AliAuthHelper.setMethodChannel(aliAuthChannel);

        aliAuthChannel.setMethodCallHandler((call, result) -> {
            String method = call.method;
            Log.e(TAG, "阿里一键登录 - 方法调用: " + method);

            switch (method) {
                case "initSdk":
                case "init":
                    try {
                        // A non-Map argument makes this cast throw, and the catch replies
                        // INIT_FAILED. A null or empty map replies success without storing
                        // anything.
                        Map<String, Object> settingData = (Map<String, Object>) call.arguments;
                        if (settingData == null || settingData.isEmpty()) {
                            Log.e(TAG, "初始化参数为空");
                            result.success(null);
                            break;
                        }
                        // 只记录参数名，避免密钥写入日志
                        Log.e(TAG, "初始化参数: " + settingData.keySet());
                        
                        // 保存参数
                        String androidSdk = (String) settingData.get("androidSdk");
                        // Both values are saved even when the key is empty, so a later "login"
                        // without arguments falls back to this whole map as its UI settings.
                        AliAuthHelper.savedAndroidSdk = androidSdk;
                        AliAuthHelper.savedAuthUIConfig = settingData;
                        
                        // 如果androidSdk为空，但继续执行（可能在login时传入）
                        if (androidSdk == null || androidSdk.isEmpty()) {
                            Log.e(TAG, "androidSdk为空，但继续执行（可能在login时传入）");
                            result.success(null);
                            break;
                        }
                        
                        Log.e(TAG, "开始初始化SDK，androidSdk长度: " + androidSdk.length());
                        // 初始化SDK并检查环境
                        initSDKAndCheckEnv(androidSdk, aliAuthChannel);
                        result.success(null);
                    } catch (Exception e) {
                        Log.e(TAG, "初始化失败: " + e.getMessage());
                        e.printStackTrace();
                        result.error("INIT_FAILED", "初始化失败: " + e.getMessage(), null);
                    }
                    break;
                case "login":
                    try {
                        String androidSdk = null;
                        Map<String, Object> authUIConfig = null;
                        int timeout = 8; // Flutter传入的是秒，需要转换为毫秒
                        
                        // Three argument shapes are accepted. A Map overrides each value only
                        // where its key is present, so {"timeout": 5} gives 5 seconds with the
                        // saved key and settings. A bare Number is the timeout alone. Anything
                        // else, including null, uses the saved values and the default of 8
                        // seconds.
                        if (call.arguments instanceof Map) {
                            // 如果arguments是Map，提取参数
                            Map<String, Object> params = (Map<String, Object>) call.arguments;
                            if (params.containsKey("timeout")) {
                                Object timeoutObj = params.get("timeout");
                                if (timeoutObj instanceof Number) {
                                    // intValue truncates, so 2.9 seconds becomes 2.
                                    timeout = ((Number) timeoutObj).intValue(); // 秒
                                }
                            }
                            if (params.containsKey("androidSdk")) {
                                // A key that is present with a null value yields null here instead
                                // of the saved key, and the empty check below then applies.
                                androidSdk = (String) params.get("androidSdk");
                            } else {
                                androidSdk = AliAuthHelper.savedAndroidSdk;
                            }
                            if (params.containsKey("authUIConfig")) {
                                authUIConfig = (Map<String, Object>) params.get("authUIConfig");
                            } else {
                                authUIConfig = AliAuthHelper.savedAuthUIConfig;
                            }
                        } else if (call.arguments instanceof Number) {
                            // 如果arguments是Number，它就是timeout参数（秒）
                            timeout = ((Number) call.arguments).intValue();
                            // 使用保存的参数
                            androidSdk = AliAuthHelper.savedAndroidSdk;
                            authUIConfig = AliAuthHelper.savedAuthUIConfig;
                        } else {
                            // 其他情况使用保存的参数
                            androidSdk = AliAuthHelper.savedAndroidSdk;
                            authUIConfig = AliAuthHelper.savedAuthUIConfig;
                        }
                        
                        // 如果androidSdk为空，使用默认值
                        if (androidSdk == null || androidSdk.isEmpty()) {
                            androidSdk = "YOUR_ALI_AUTH_SDK_KEY";
                            Log.e(TAG, "使用默认SDK密钥");
                        }
                        
                        if (androidSdk == null || androidSdk.isEmpty()) {
                            result.error("INVALID_PARAM", "androidSdk为空", null);
                            break;
                        }
                        
                        // 启动AliAuthHelper Activity，通过Intent传递配置
                        Intent intent = new Intent(this, AliAuthHelper.class);
                        intent.putExtra("androidSdk", androidSdk);
                        
                        // 将authUIConfig的字段转换为Intent extras传递给Activity
                        if (authUIConfig != null) {
                            // Each value is cast to String, so a non-string value throws and ends
                            // in LOGIN_FAILED; a missing key puts a null extra.
                            intent.putExtra("privacyOneName", (String) authUIConfig.get("privacyOneName"));
                            intent.putExtra("privacyOneUrl", (String) authUIConfig.get("privacyOneUrl"));
                            intent.putExtra("privacyTwoName", (String) authUIConfig.get("privacyTwoName"));
                            intent.putExtra("privacyTwoUrl", (String) authUIConfig.get("privacyTwoUrl"));
                            intent.putExtra("privacyThreeName", (String) authUIConfig.get("privacyThreeName"));
                            intent.putExtra("privacyThreeUrl", (String) authUIConfig.get("privacyThreeUrl"));
                            intent.putExtra("privacyFontColor", (String) authUIConfig.get("privacyFontColor"));
                            intent.putExtra("privacyConnectTexts", (String) authUIConfig.get("privacyConnectTexts"));
                            intent.putExtra("privacyPreText", (String) authUIConfig.get("privacyPreText"));
                            intent.putExtra("privacySufText", (String) authUIConfig.get("privacySufText"));
                            
                            // 处理数字类型的字段 - 确保转换为int
                            Object privacyFrameOffsetY = authUIConfig.get("privacyFrameOffsetY");
                            if (privacyFrameOffsetY != null) {
                                // Dart numbers arrive as Integer or Double, and both are Number,
                                // so this branch covers them; 12.7 is truncated to 12.
                                if (privacyFrameOffsetY instanceof Number) {
                                    intent.putExtra("privacyFrameOffsetY", ((Number) privacyFrameOffsetY).intValue());
                                } else if (privacyFrameOffsetY instanceof Double) {
                                    intent.putExtra("privacyFrameOffsetY", ((Double) privacyFrameOffsetY).intValue());
                                }
                            }
                            
                            Object privacyFontSize = authUIConfig.get("privacyFontSize");
                            // The instanceof test alone already rejects null; values that are not
                            // numbers are left out of the extras.
                            if (privacyFontSize != null && privacyFontSize instanceof Number) {
                                intent.putExtra("privacyFontSize", ((Number) privacyFontSize).intValue());
                            }
                            
                            intent.putExtra("loginBtnText", (String) authUIConfig.get("loginBtnText"));
                            
                            // 添加日志，用于调试
                            Log.e(TAG, "协议配置 - privacyOneName: " + authUIConfig.get("privacyOneName"));
                            Log.e(TAG, "协议配置 - privacyOneUrl: " + authUIConfig.get("privacyOneUrl"));
                            Log.e(TAG, "协议配置 - privacyTwoName: " + authUIConfig.get("privacyTwoName"));
                            Log.e(TAG, "协议配置 - privacyTwoUrl: " + authUIConfig.get("privacyTwoUrl"));
                        } else {
                            Log.e(TAG, "警告：authUIConfig为空，协议配置可能丢失");
                        }
                        
                        // 将Flutter传入的秒数转换为毫秒
                        int timeoutMs = timeout * 1000;
                        // 如果超时时间太短，设置为最小值
                        if (timeoutMs < 12000) {
                            timeoutMs = 12000;
                            Log.e(TAG, "超时时间已调整为: " + timeoutMs + "ms");
                        }
                        intent.putExtra("timeout", timeoutMs);
                        
                        Log.e(TAG, "启动AliAuthHelper Activity - androidSdk长度: " + androidSdk.length());
                        // The reply comes right after the activity is started, so success here
                        // does not mean the user has logged in.
                        startActivity(intent);
                        result.success(null);
                    } catch (Exception e) {
                        Log.e(TAG, "登录失败: " + e.getMessage());
                        e.printStackTrace();
                        result.error("LOGIN_FAILED", "登录失败: " + e.getMessage(), null);
                    }
                    break;
                case "quitLoginPage":
                    try {
                        // The helper is a static field of AliAuthHelper; when it is still null the
                        // call does nothing but still replies success.
                        if (AliAuthHelper.sPhoneNumberAuthHelper != null) {
                            AliAuthHelper.sPhoneNumberAuthHelper.quitLoginPage();
                            Log.e(TAG, "已调用quitLoginPage");
                        }
                        result.success(null);
                    } catch (Exception e) {
                        Log.e(TAG, "quitLoginPage失败: " + e.getMessage());
                        result.error("QUIT_FAILED", "退出登录页面失败: " + e.getMessage(), null);
                    }
                    break;
                case "hideLoginLoading":
                    try {
                        // Same null guard as quitLoginPage: with no login page the call is a no-op
                        // that still succeeds.
                        if (AliAuthHelper.sPhoneNumberAuthHelper != null) {
                            AliAuthHelper.sPhoneNumberAuthHelper.hideLoginLoading();
                            Log.e(TAG, "已调用hideLoginLoading");
                        }
                        result.success(null);
                    } catch (Exception e) {
                        Log.e(TAG, "hideLoginLoading失败: " + e.getMessage());
                        result.error("HIDE_LOADING_FAILED", "隐藏loading失败: " + e.getMessage(), null);
                    }
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Being static, the class holds no hidden link to the activity; the only reference is the one
     * passed in, which it uses to write the outer private field.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private MainActivity activity;

        private UpdateCallBack(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // 强制更新取消
                boolean compulsoryUpdateCancel = intent.getBooleanExtra("compulsoryUpdateCancel", true);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // Only an ApkUpgradeInfo payload leads to a dialog; a null Intent or any other
                // payload shows nothing and sends nothing to Dart.
                if (info instanceof ApkUpgradeInfo) {
                    activity.apkUpgradeInfo = (ApkUpgradeInfo) info;
                    Log.e(TAG, "onUpdateInfo status: " + activity.apkUpgradeInfo.toString());
                    activity.checkUpdatePop(compulsoryUpdateCancel);
                }
            }
        }

        /**
         * Store and market errors are ignored, so Dart learns nothing beyond the immediate
         * "huaweiCheckUpdate" reply.
         */
        @Override
        public void onUpdateStoreError(int i) {
        }

        @Override
        public void onMarketStoreError(int i) {
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initPermission() {
        // Asks for the three permission groups by name through PermissionUtils in one request.
        PermissionUtils.permission("STORAGE", "MICROPHONE", "CAMERA").request();
    }

    /**
     * 初始化SDK并检查环境
     */
    private void initSDKAndCheckEnv(String androidSdk, MethodChannel methodChannel) {
        Log.e(TAG, "========== MainActivity 开始初始化SDK ==========");
        try {
            // The listener receives the outcome of checkEnvAvailable below; the helper is stored
            // in sInitHelper so the listener can reuse it for the pre-fetch.
            sInitHelper = PhoneNumberAuthHelper.getInstance(MainActivity.this, new TokenResultListener() {
                @Override
                public void onTokenSuccess(String s) {
                    try {
                        Log.e(TAG, "========== checkEnvAvailable 成功 ==========");
                        Log.e(TAG, "原始返回: " + s);
                        
                        TokenRet tokenRet = TokenRet.fromJson(s);
                        Log.e(TAG, "解析后的code: " + tokenRet.getCode());
                        Log.e(TAG, "解析后的msg: " + tokenRet.getMsg());
                        
                        // 发送环境检查结果
                        if (methodChannel != null) {
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("resultCode", tokenRet.getCode());
                            paramsMap.put("msg", tokenRet.getMsg());
                            paramsMap.put("requestId", tokenRet.getRequestId());
                            // 如果返回了token，也传递
                            if (tokenRet.getToken() != null) {
                                paramsMap.put("token", tokenRet.getToken());
                            }
                            methodChannel.invokeMethod("onEvent", paramsMap);
                            Log.e(TAG, "已发送600024回调到Flutter");
                        }
                        
                        // 如果code是600024，开始预取号
                        if ("600024".equals(tokenRet.getCode())) {
                            Log.e(TAG, "收到600024，开始调用预取号（accelerateLoginPage）");
                            // 调用预取号，超时时间为8000ms
                            if (sInitHelper != null) {
                                accelerateLoginPage(sInitHelper, methodChannel, 8000);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "checkEnvAvailable 解析异常: " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTokenFailed(String error) {
                    Log.e(TAG, "========== checkEnvAvailable 失败 ==========");
                    Log.e(TAG, "原始返回: " + error);
                    // Each failure sends exactly one "onEvent" while the channel is set. If the
                    // error text cannot be parsed, a fixed code "600000" and message are sent
                    // instead, without a request id.
                    if (methodChannel != null) {
                        try {
                            TokenRet ret = TokenRet.fromJson(error);
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("resultCode", ret.getCode());
                            paramsMap.put("msg", ret.getMsg());
                            paramsMap.put("requestId", ret.getRequestId());
                            methodChannel.invokeMethod("onEvent", paramsMap);
                        } catch (Exception e) {
                            // 解析失败时返回默认错误信息
                            Log.e(TAG, "解析失败回调错误", e);
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("resultCode", "600000");
                            paramsMap.put("msg", "初始化失败");
                            methodChannel.invokeMethod("onEvent", paramsMap);
                        }
                    }
                }
            });
            // The SDK key must be set before checkEnvAvailable, because the check runs with that
            // key; the argument 2 is passed as given.
            sInitHelper.getReporter().setLoggerEnable(true);
            // 设置SDK密钥
            sInitHelper.setAuthSDKInfo(androidSdk);
            // 检查环境
            sInitHelper.checkEnvAvailable(2);
            Log.e(TAG, "checkEnvAvailable 调用完成");
            
            // 注意：预取号将在收到600024回调时调用，而不是在这里立即调用
        } catch (Exception e) {
            Log.e(TAG, "初始化SDK异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 调用预取号（accelerateLoginPage）
     */
    private void accelerateLoginPage(PhoneNumberAuthHelper phoneNumberAuthHelper, MethodChannel methodChannel, int timeout) {
        Log.e(TAG, "========== 开始预取号 (accelerateLoginPage) ==========");
        Log.e(TAG, "超时时间: " + timeout + "ms");
        // Both outcomes are only logged and never sent over the channel, so Dart sees no result
        // from the pre-fetch.
        phoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String data) {
                Log.e(TAG, "========== 预取号成功 ==========");
                try {
                    TokenRet ret = TokenRet.fromJson(data);
                    Log.e(TAG, "预取号成功 - code: " + ret.getCode());
                } catch (Exception e) {
                    Log.e(TAG, "预取号成功 - 解析异常: " + e.getMessage());
                }
            }

            @Override
            public void onTokenFailed(String vendorName, String errorMsg) {
                Log.e(TAG, "========== 预取号失败 ==========");
                Log.e(TAG, "原始返回(运营商): " + vendorName);
                Log.e(TAG, "错误信息: " + errorMsg);
            }
        });
        Log.e(TAG, "accelerateLoginPage 调用完成");
    }
}
