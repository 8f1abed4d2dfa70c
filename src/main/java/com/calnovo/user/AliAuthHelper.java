/*
 * Runs a one-tap phone-number login through the gateway auth SDK inside a transparent Activity and
 * reports each stage to Flutter over a static MethodChannel. onCreate reads the SDK key and the
 * page and agreement settings from the Intent, then sdkInit creates the helper and calls
 * checkEnvAvailable. When that check succeeds, its listener may pre-fetch the number, then after a
 * short delay calls configLoginTokenPort and getLoginToken. Init, pre-fetch and login results each
 * go out as an "onEvent" call carrying resultCode, msg, requestId and sometimes token.
 * setMethodChannel must run before the Activity starts, or events are only logged. The Activity
 * finishes on a missing SDK key, a failed environment check, a login failure, or a token result
 * with code 600000.
 */
package com.calnovo.user;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows only a transparent view of its own, so what the user sees is the SDK's authorization page
 * and the loading dialog.
 */
public class AliAuthHelper extends AppCompatActivity {

    /**
     * Created in sdkInit and used by every later step. It stays null until sdkInit runs, which is
     * why getLoginToken checks it before setting the listener.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private static final String TAG = "AliAuthHelper";
    private static final String CHANNEL_NAME = "flutter_ali_auth";
    /**
     * Static so the plugin side can set it before this Activity exists. When it is null, the
     * TokenRet overload of sendCallbackToFlutter only logs a warning and the Map overload drops
     * the event silently.
     */
    private static MethodChannel sMethodChannel;
    private ProgressDialog mProgressDialog;
    /**
     * Assigned only when a login result carries code 600000.
     */
    private String token;
    private String androidSdk;
    private String privacyOneName;
    private String privacyOneUrl;
    private String privacyTwoName;
    private String privacyTwoUrl;
    private String privacyThreeName;
    private String privacyThreeUrl;
    private String privacyFontColor;
    private String privacyPreText;  // 协议前文字
    private String privacySufText;  // 协议后文字
    private String privacyConnectTexts;  // 协议间连接符
    private String loginBtnText;  // 登录按钮文字
    /**
     * Both ints default to 0 when the Intent lacks them, and configLoginTokenPort treats any value
     * of 0 or less as unset.
     */
    private int privacyFontSize;  // 协议字体大小
    private int privacyFrameOffsetY;  // 协议框Y轴偏移量
    /**
     * Static mirror of mPhoneNumberAuthHelper. onDestroy clears it only while it still points at
     * this Activity's helper, so a helper created later by another instance is left in place.
     */
    public static PhoneNumberAuthHelper sPhoneNumberAuthHelper;

    public static String savedAndroidSdk;
    public static Map<String, Object> savedAuthUIConfig;
    
    /**
     * Stores the channel that every later event goes through. The plugin must call this before
     * starting the Activity for Flutter to receive anything.
     */
    public static void setMethodChannel(MethodChannel channel) {
        sMethodChannel = channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.e(TAG, "========== AliAuthHelper onCreate ==========");
        System.out.println("========== AliAuthHelper onCreate ==========");
        
        // 设置透明背景，不显示Activity内容（避免黑色背景闪烁）
        View rootView = new View(this);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        // The content view is a bare transparent View, so no default window background shows
        // behind the SDK's own page.
        setContentView(rootView);
        
        // 从Intent获取参数
        androidSdk = getIntent().getStringExtra("androidSdk");
        privacyOneName = getIntent().getStringExtra("privacyOneName");
        privacyOneUrl = getIntent().getStringExtra("privacyOneUrl");
        privacyTwoName = getIntent().getStringExtra("privacyTwoName");
        privacyTwoUrl = getIntent().getStringExtra("privacyTwoUrl");
        privacyThreeName = getIntent().getStringExtra("privacyThreeName");
        privacyThreeUrl = getIntent().getStringExtra("privacyThreeUrl");
        privacyFontColor = getIntent().getStringExtra("privacyFontColor");
        loginBtnText = getIntent().getStringExtra("loginBtnText");
        privacyConnectTexts = getIntent().getStringExtra("privacyConnectTexts");
        privacyPreText = getIntent().getStringExtra("privacyPreText");
        privacySufText = getIntent().getStringExtra("privacySufText");
        // A missing offset or font size reads as 0, which configLoginTokenPort replaces with 200
        // and 12.
        privacyFrameOffsetY = getIntent().getIntExtra("privacyFrameOffsetY", 0);
        privacyFontSize = getIntent().getIntExtra("privacyFontSize", 0);
        // The default of 8000 matches the field's initializer. accelerateLoginPage receives this
        // value unchanged, while getLoginToken raises it to at least 12000.
        timeout = getIntent().getIntExtra("timeout", 8000);
        
        // 添加日志验证参数接收
        Log.e(TAG, "接收参数 - androidSdk长度: " + (androidSdk != null ? androidSdk.length() : 0));
        Log.e(TAG, "接收参数 - timeout: " + timeout);
        Log.e(TAG, "接收参数 - privacyOneName: " + privacyOneName);
        Log.e(TAG, "接收参数 - privacyOneUrl: " + privacyOneUrl);
        Log.e(TAG, "接收参数 - privacyTwoName: " + privacyTwoName);
        Log.e(TAG, "接收参数 - privacyTwoUrl: " + privacyTwoUrl);
        Log.e(TAG, "接收参数 - privacyThreeName: " + privacyThreeName);
        Log.e(TAG, "接收参数 - privacyThreeUrl: " + privacyThreeUrl);
        Log.e(TAG, "接收参数 - privacyFontColor: " + privacyFontColor);
        
        // 直接在onCreate中调用SDK初始化
        if (androidSdk != null && !androidSdk.isEmpty()) {
            Log.e(TAG, "========== AliAuthHelper onCreate，准备调用getLoginToken ==========");
            // sdkInit会在checkEnvAvailable成功后自动调用getLoginToken，所以这里只需要初始化
            sdkInit(androidSdk);
        } else {
            Log.e(TAG, "错误：androidSdk为空");
            finish();
        }
    }
    
    /**
     * 初始化阿里云SDK
     */
    public void sdkInit(String secretInfo) {
        Log.e(TAG, "========== SDK初始化开始 ==========");
        Log.e(TAG, "时间: " + System.currentTimeMillis());
        Log.e(TAG, "secretInfo长度: " + (secretInfo != null ? secretInfo.length() : 0));
        
        // Stored in a field so the same listener object is the one handed to getInstance below.
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    Log.e(TAG, "========== checkEnvAvailable 成功 ==========");
                    Log.e(TAG, "原始返回: " + s);
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    Log.e(TAG, "解析后的code: " + tokenRet.getCode());
                    Log.e(TAG, "解析后的msg: " + tokenRet.getMsg());
                    
                    // 发送初始化结果到Flutter
                    sendCallbackToFlutter("init", tokenRet);
                    // Code 600024 takes the pre-fetch path with a 1000 ms wait before login. Any
                    // other success code skips the pre-fetch and waits 500 ms.
                    if ("600024".equals(tokenRet.getCode())) {
                        Log.e(TAG, "收到600024，SDK可用，开始预取号");
                        
                        // 预取号以加快授权页拉起速度
                        // accelerateLoginPage返回void，调用后无需处理结果
                        // 注意：预取号是可选操作，如果失败不影响后续调用getLoginToken
                        accelerateLoginPage(timeout);
                        
                        // 预取号后，等待一段时间再调用getLoginToken，确保预取号完成
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // sdkAvailable is cleared only by the check listener's failure
                                // path. The guard stops a delayed login from starting if that
                                // failure arrived before the delay ran out.
                                if (sdkAvailable && mPhoneNumberAuthHelper != null) {
                                    Log.e(TAG, "预取号已调用，开始配置并调用getLoginToken");
                                    configLoginTokenPort();
                                    getLoginToken(timeout);
                                }
                            }
                        }, 1000); // 延迟1秒，确保预取号完成
                    } else {
                        Log.e(TAG, "code不是600024，是: " + tokenRet.getCode() + "，但继续尝试登录");
                        // 即使code不是600024，也继续尝试登录
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (sdkAvailable && mPhoneNumberAuthHelper != null) {
                                    Log.e(TAG, "开始配置并调用getLoginToken");
                                    configLoginTokenPort();
                                    getLoginToken(timeout);
                                }
                            }
                        }, 500); // 延迟500ms
                    }
                } catch (Exception e) {
                    Log.e(TAG, "checkEnvAvailable 解析异常: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Clearing this flag makes any already-posted delayed login runnable skip its
                // work.
                sdkAvailable = false;
                Log.e(TAG, "========== checkEnvAvailable 失败 ==========");
                Log.e(TAG, "原始返回: " + s);
                // 即使初始化失败，也尝试发送回调，让Flutter端能够处理
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    sendCallbackToFlutter("init", tokenRet);
                } catch (Exception e) {
                    Log.e(TAG, "解析失败回调错误", e);
                    // 如果解析失败，发送一个默认的错误回调
                    Map<String, Object> errorMap = new HashMap<>();
                    errorMap.put("resultCode", "600000");
                    errorMap.put("msg", "初始化失败");
                    sendCallbackToFlutter("init", errorMap);
                }
                // Runs after the event is sent, whichever way parsing went.
                finish();
            }

        };
        
        Log.e(TAG, "创建PhoneNumberAuthHelper实例");
        // The instance is bound to this Activity and to mCheckListener, which receives the result
        // of checkEnvAvailable.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        // Published statically so code outside this Activity can reach the same helper.
        sPhoneNumberAuthHelper = mPhoneNumberAuthHelper;
        
        Log.e(TAG, "设置日志启用: true");
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        
        Log.e(TAG, "设置SDK密钥");
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
        
        Log.e(TAG, "调用checkEnvAvailable");
        // Returns right away. Its outcome arrives only through mCheckListener.
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        Log.e(TAG, "checkEnvAvailable 调用完成");
    }
    
    /**
     * 预取号，在SDK环境检查后调用，加快授权页拉起速度
     */
    public void accelerateLoginPage(int timeout) {
        Log.e(TAG, "========== 开始预取号 (accelerateLoginPage) ==========");
        Log.e(TAG, "超时时间: " + timeout + "ms");
        
        // On success the whole data string is parsed and forwarded. On failure only errorInfo is
        // parsed. Parse errors in either callback are only logged.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String data) {
                Log.e(TAG, "========== 预取号成功 ==========");
                // 发送成功回调
                try {
                    TokenRet tokenRet = TokenRet.fromJson(data);
                    sendCallbackToFlutter("accelerateLoginPage", tokenRet);
                } catch (Exception e) {
                    Log.e(TAG, "预取号成功 - 解析异常: " + e.getMessage());
                }
            }
            
            @Override
            public void onTokenFailed(String vendorName, final String errorInfo) {
                Log.e(TAG, "========== 预取号失败 ==========");
                Log.e(TAG, "原始返回(运营商): " + vendorName);
                Log.e(TAG, "错误信息: " + errorInfo);
                
                // 发送失败回调
                try {
                    // Only errorInfo is parsed and forwarded; vendorName is just logged. A null
                    // or empty errorInfo sends no event.
                    if (errorInfo != null && !errorInfo.isEmpty()) {
                        TokenRet tokenRet = TokenRet.fromJson(errorInfo);
                        sendCallbackToFlutter("accelerateLoginPage", tokenRet);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "预取号失败 - 解析异常: " + e.getMessage());
                }
            }
        });
    }

    /**
     * A new listener replaces this one on each getLoginToken call. It is cleared from the helper
     * on token success, on failure and in onDestroy.
     */
    private TokenResultListener mTokenResultListener;
    private TokenResultListener mCheckListener;
    /**
     * Overwritten in onCreate from the Intent before any use.
     */
    private int timeout = 8000;
    /**
     * Starts true and only ever moves to false, in the check listener's failure path.
     */
    private boolean sdkAvailable = true;

    /**
     * 启动授权页面
     */
    public void getLoginToken(int timeout) {
        Log.e(TAG, "========== 开始调用getLoginToken ==========");
        Log.e(TAG, "超时时间: " + timeout + "ms");
        Log.e(TAG, "sdkAvailable: " + sdkAvailable);
        
        // 超时时间不低于12秒
        if (timeout < 12000) {
            Log.e(TAG, "超时时间已调整为: 12000ms");
            timeout = 12000; // 至少12秒
        }
        
        // 创建TokenResultListener，用于处理登录结果回调
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String data) {
                System.out.println("========== [AliAuthHelper] getLoginToken 成功 ==========");
                System.out.println("[AliAuthHelper] 原始返回长度: " + (data != null ? data.length() : 0));
                Log.e(TAG, "========== getLoginToken 成功 ==========");
                Log.e(TAG, "原始返回长度: " + (data != null ? data.length() : 0));
                
                // 隐藏loading弹框
                hideLoadingDialog();
                
                try {
                    TokenRet tokenRet = TokenRet.fromJson(data);
                    String code = tokenRet.getCode();
                    String token = tokenRet.getToken();
                    System.out.println("[AliAuthHelper] 解析后的code: " + code);
                    System.out.println("[AliAuthHelper] 解析后的token长度: " + (token != null ? token.length() : 0));
                    Log.e(TAG, "解析后的code: " + code);
                    Log.e(TAG, "解析后的token长度: " + (token != null ? token.length() : 0));
                    
                    // 发送登录结果到Flutter
                    sendCallbackToFlutter("login", tokenRet);
                    
                    // 600001：授权页已唤起，隐藏loading，等待用户操作
                    if ("600001".equals(code)) {
                        System.out.println("[AliAuthHelper] 唤起授权页成功（600001），隐藏loading");
                        Log.e(TAG, "唤起授权页成功（600001），隐藏loading");
                        hideLoadingDialog();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                    }
                    
                    // 只有成功拿到token时才关闭Activity
                    if ("600000".equals(code)) {
                        System.out.println("[AliAuthHelper] 获取token成功（600000）！");
                        Log.e(TAG, "获取token成功（600000）！");
                        hideLoadingDialog();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        // The qualified name is needed because the local variable token shadows
                        // the field.
                        AliAuthHelper.this.token = token;
                        System.out.println("[AliAuthHelper] 准备关闭授权页");
                        Log.e(TAG, "准备关闭授权页");
                        try {
                            // Wrapped in its own try so that a throw here still lets the listener
                            // be cleared and the Activity finish.
                            mPhoneNumberAuthHelper.quitLoginPage();
                            System.out.println("[AliAuthHelper] 已调用quitLoginPage");
                            Log.e(TAG, "已调用quitLoginPage");
                        } catch (Exception e) {
                            System.out.println("[AliAuthHelper] 关闭授权页失败: " + e.getMessage());
                            Log.e(TAG, "关闭授权页失败: " + e.getMessage());
                        }
                        // 清空listener
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        System.out.println("[AliAuthHelper] 准备关闭Activity");
                        Log.e(TAG, "准备关闭Activity");
                        finish();
                    } else if (!"600001".equals(code)) {
                        // 如果返回其他错误码（非600001），隐藏loading
                        System.out.println("[AliAuthHelper] code不是600000或600001，是: " + code + "，隐藏loading");
                        Log.e(TAG, "code不是600000或600001，是: " + code + "，隐藏loading");
                        hideLoadingDialog();
                        mPhoneNumberAuthHelper.hideLoginLoading();
                    }
                } catch (Exception e) {
                    System.out.println("[AliAuthHelper] getLoginToken 解析异常: " + e.getMessage());
                    System.err.println("[AliAuthHelper] getLoginToken 解析异常: " + e.getMessage());
                    e.printStackTrace();
                    Log.e(TAG, "getLoginToken 解析异常: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(final String data) {
                System.out.println("========== [AliAuthHelper] getLoginToken 失败 ==========");
                System.out.println("[AliAuthHelper] 原始返回: " + data);
                Log.e(TAG, "========== getLoginToken 失败 ==========");
                Log.e(TAG, "原始返回: " + data);
                
                // 失败时隐藏loading，随后关闭授权页
                hideLoadingDialog();
                mPhoneNumberAuthHelper.hideLoginLoading();
                
                if (data != null && !data.isEmpty()) {
                    try {
                        TokenRet tokenRet = TokenRet.fromJson(data);
                        String code = tokenRet.getCode();
                        String msg = tokenRet.getMsg();
                        
                        System.out.println("[AliAuthHelper] getLoginToken失败 - code: " + code + ", msg: " + msg);
                        Log.e(TAG, "getLoginToken失败 - code: " + code + ", msg: " + msg);
                        
                        // 发送失败回调到Flutter
                        sendCallbackToFlutter("login", tokenRet);
                    } catch (Exception e) {
                        System.out.println("[AliAuthHelper] getLoginToken失败 - 解析异常: " + e.getMessage());
                        System.err.println("[AliAuthHelper] getLoginToken失败 - 解析异常: " + e.getMessage());
                        e.printStackTrace();
                        Log.e(TAG, "getLoginToken失败 - 解析异常: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                
                // 关闭授权页并清空listener
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
                finish();
            }
        };
        
        // 设置AuthListener，用于处理登录按钮点击等事件
        System.out.println("[AliAuthHelper] 设置AuthListener（用于处理登录按钮点击）");
        Log.e(TAG, "设置AuthListener（用于处理登录按钮点击）");
        System.out.println("[AliAuthHelper] mPhoneNumberAuthHelper是否为null: " + (mPhoneNumberAuthHelper == null));
        Log.e(TAG, "mPhoneNumberAuthHelper是否为null: " + (mPhoneNumberAuthHelper == null));
        System.out.println("[AliAuthHelper] mTokenResultListener是否为null: " + (mTokenResultListener == null));
        Log.e(TAG, "mTokenResultListener是否为null: " + (mTokenResultListener == null));
        
        // 检查Helper实例是否有效
        if (mPhoneNumberAuthHelper == null) {
            System.out.println("[AliAuthHelper] 错误：mPhoneNumberAuthHelper为null，无法设置AuthListener");
            Log.e(TAG, "错误：mPhoneNumberAuthHelper为null，无法设置AuthListener");
            // 如果Helper实例丢失，直接finish，避免白屏
            finish();
            return;
        }
        
        // The listener must be in place before getLoginToken, since that call's results arrive
        // only through it.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        System.out.println("[AliAuthHelper] AuthListener已设置");
        Log.e(TAG, "AuthListener已设置");
        
        // 调用getLoginToken
        System.out.println("[AliAuthHelper] 调用getLoginToken，超时时间: " + timeout + "ms");
        System.out.println("[AliAuthHelper] 当前Activity: " + this.getClass().getSimpleName());
        Log.e(TAG, "调用getLoginToken，超时时间: " + timeout + "ms");
        Log.e(TAG, "当前Activity: " + this.getClass().getSimpleName());
        // Uses the clamped timeout, so the SDK always gets at least 12000 ms.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        System.out.println("[AliAuthHelper] getLoginToken 调用完成");
        Log.e(TAG, "getLoginToken 调用完成");
        
        // 显示loading弹框
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * 配置授权页
     */
    private void configLoginTokenPort() {
        // 先移除旧的配置
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        
        int screenOrientation;
        // On API 26 (Android 8.0) the page takes the orientation of the activity behind it. Every
        // other version locks it to portrait, following the sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        
        // 获取状态栏高度
        int statusBarHeight = 0;
        // The platform dimension is looked up by name. When it is missing or resolves to 0, the
        // height falls back to 24 dp, for example 72 px at density 3.0. The value is only logged
        // here.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        if (statusBarHeight == 0) {
            statusBarHeight = (int) (getResources().getDisplayMetrics().density * 24); // 默认为24dp
        }
        
        Log.e(TAG, "状态栏高度: " + statusBarHeight + "px");
        System.out.println("[AliAuthHelper] 状态栏高度: " + statusBarHeight + "px");
        
        // A missing, empty or unparsable privacyFontColor falls back to #049AFF for the status bar,
        // the nav bar, the web page bars and the agreement names below.
        int barColor = Color.parseColor("#049AFF");
        try {
            if (privacyFontColor != null && !privacyFontColor.isEmpty()) {
                barColor = Color.parseColor(privacyFontColor);
            }
        } catch (Exception e) {
            Log.e(TAG, "设置导航栏颜色失败: " + e.getMessage());
        }

        // 构建AuthUIConfig
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
        // These fixed settings apply on every call. Only barColor and the orientation vary with
        // the input.
        builder.setStatusBarColor(barColor)  // 状态栏颜色
                .setLightColor(false)  // 状态栏文字是否为深色
                .setNavHidden(false)  // 导航栏是否隐藏
                .setNavColor(barColor)  // 导航栏颜色
                .setNavText("一键登录")  // 导航栏标题
                .setNavTextSize(18)
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgWidth(24)
                .setNavReturnImgHeight(24)
                .setWebNavColor(barColor)  // 用户协议(H5页面)导航栏颜色
                .setWebNavTextColor(Color.WHITE)
                .setWebViewStatusBarColor(barColor)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setProtocolShakePath("protocol_shake")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(screenOrientation);
        
        // 设置协议（不在Flutter层面处理checkbox校验）
        Log.e(TAG, "========== 开始设置协议配置 ==========");
        // Each agreement is added only when both its name and URL are non-null. Empty strings
        // still pass this check.
        if (privacyOneName != null && privacyOneUrl != null) {
            Log.e(TAG, "设置协议1: " + privacyOneName + " -> " + privacyOneUrl);
            builder.setAppPrivacyOne(privacyOneName, privacyOneUrl);
        } else {
            Log.e(TAG, "协议1未设置: privacyOneName=" + privacyOneName + ", privacyOneUrl=" + privacyOneUrl);
        }
        if (privacyTwoName != null && privacyTwoUrl != null) {
            Log.e(TAG, "设置协议2: " + privacyTwoName + " -> " + privacyTwoUrl);
            builder.setAppPrivacyTwo(privacyTwoName, privacyTwoUrl);
        } else {
            Log.e(TAG, "协议2未设置: privacyTwoName=" + privacyTwoName + ", privacyTwoUrl=" + privacyTwoUrl);
        }
        if (privacyThreeName != null && privacyThreeUrl != null) {
            Log.e(TAG, "设置协议3: " + privacyThreeName + " -> " + privacyThreeUrl);
            builder.setAppPrivacyThree(privacyThreeName, privacyThreeUrl);
        } else {
            Log.e(TAG, "协议3未设置: privacyThreeName=" + privacyThreeName + ", privacyThreeUrl=" + privacyThreeUrl);
        }
        
        // 设置协议颜色
        // setAppPrivacyColor(baseColor, privacyColor): baseColor是描述文字颜色，privacyColor是协议名称颜色
        Log.e(TAG, "设置协议颜色: " + privacyFontColor);
        // Descriptive text is always gray. Agreement names use barColor, so they follow
        // privacyFontColor or its default.
        builder.setAppPrivacyColor(Color.GRAY, barColor);
        
        // 设置协议前后文字和字体大小（有值时使用，为空则使用默认值）
        String privacyPrefix = (privacyPreText != null && !privacyPreText.isEmpty()) 
            ? privacyPreText 
            : "我已阅读并同意";
        // onCreate reads privacyPreText, privacySufText, privacyFontSize, privacyFrameOffsetY and
        // privacyConnectTexts from the Intent; when they are missing, these defaults apply.
        builder.setPrivacyBefore(privacyPrefix);
        
        // 协议后文字，默认为空字符串
        String privacySuffix = (privacySufText != null && !privacySufText.isEmpty()) 
            ? privacySufText 
            : "";
        // With no suffix text the builder gets an empty string rather than no value at all.
        builder.setPrivacyEnd(privacySuffix);
        
        // 设置协议字体大小
        int privacyFontSizeValue = (privacyFontSize > 0) ? privacyFontSize : 12;
        // For example, a privacyFontSize of 0, the Intent default, or any negative value gives 12,
        // while 14 stays 14.
        builder.setPrivacyTextSize(privacyFontSizeValue);
        
        // 设置协议框Y轴偏移量
        int privacyOffsetY = (privacyFrameOffsetY > 0) ? privacyFrameOffsetY : 200;
        // A value of 0 or less gives 200. Any positive value is used as given.
        builder.setPrivacyOffsetY_B(privacyOffsetY);
        
        // 设置协议间连接符（为空则使用默认的"、"）
        if (privacyConnectTexts != null && !privacyConnectTexts.isEmpty()) {
            // Both slots of the connector array get the same text.
            builder.setPrivacyConectTexts(new String[]{privacyConnectTexts, privacyConnectTexts});
        } else {
            builder.setPrivacyConectTexts(new String[]{"、", "、"});
        }
        
        // setPrivacyState - 用于控制协议勾选框的选中状态，false为默认取消勾选
        builder.setPrivacyState(false);
        
        // 显示协议checkbox
        builder.setCheckboxHidden(false);
        System.out.println("[AliAuthHelper] 协议checkbox已设置为默认取消选中");
        Log.e(TAG, "协议checkbox已设置为默认取消选中");
        
        // 设置登录按钮文字
        if (loginBtnText != null) {
            // A null value leaves the builder's own default button text, while an empty string is
            // passed through as is.
            builder.setLogBtnText(loginBtnText);
        }
        
        Log.e(TAG, "========== 协议配置完成，应用配置 ==========");
        
        // 应用配置
        mPhoneNumberAuthHelper.setAuthUIConfig(builder.create());
        
        Log.e(TAG, "========== AuthUIConfig已应用 ==========");
    }

    /**
     * 初始化动态View
     */
    private View initDynamicView() {
        // Builds a gray 13 sp label 50 dp tall, centered horizontally with a 450 dp top margin,
        // converting dp with AliAuthUtils.dp2px.
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AliAuthUtils.dp2px(this, 50.0F));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, AliAuthUtils.dp2px(this, 450.0F), 0, 0);
        textView.setText("-----  自定义view  -----");
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 显示加载弹框
     */
    public void showLoadingDialog(String message) {
        // One dialog is created lazily and reused. Each call only replaces its message, keeps it
        // cancelable and shows it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * 隐藏加载弹框
     */
    public void hideLoadingDialog() {
        // Does nothing when no dialog has ever been created, so the listeners and onDestroy can
        // call it unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 发送回调到Flutter
     * 将TokenRet对象转换为Map并发送
     */
    private void sendCallbackToFlutter(String method, TokenRet tokenRet) {
        // Null code or msg become empty strings, and a null requestId becomes "". The token key is
        // added only when the token is non-null, so a result with code 600001 and no token yields
        // a map with just resultCode, msg and requestId.
        if (sMethodChannel != null) {
            try {
                Map<String, Object> map = new HashMap<>();
                String code = tokenRet.getCode();
                String msg = tokenRet.getMsg();
                String requestId = tokenRet.getRequestId();
                
                // 字段为null时使用空字符串
                map.put("resultCode", code != null ? code : "");
                map.put("msg", msg != null ? msg : "");
                if (requestId != null) {
                    map.put("requestId", requestId);
                } else {
                    map.put("requestId", "");
                }
                
                // 如果有token（login方法），单独设置
                if (tokenRet.getToken() != null) {
                    map.put("token", tokenRet.getToken());
                }
                
                System.out.println("[AliAuthHelper] 发送回调到Flutter - method: " + method + ", code: " + code + ", msg: " + msg);
                Log.e(TAG, "发送回调到Flutter - method: " + method + ", code: " + code + ", msg: " + msg);
                // 发送完整的map数据（包含resultCode和msg）
                sMethodChannel.invokeMethod("onEvent", map);
                System.out.println("[AliAuthHelper] 回调已发送到Flutter");
                Log.e(TAG, "回调已发送到Flutter");
            } catch (Exception e) {
                System.out.println("[AliAuthHelper] 发送回调到Flutter失败: " + e.getMessage());
                System.err.println("[AliAuthHelper] 发送回调到Flutter失败: " + e.getMessage());
                e.printStackTrace();
                Log.e(TAG, "发送回调到Flutter失败: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            System.out.println("[AliAuthHelper] 警告：sMethodChannel为空，无法发送回调");
            Log.e(TAG, "警告：sMethodChannel为空，无法发送回调");
        }
    }
    
    /**
     * 发送回调到Flutter（直接发送Map）
     */
    private void sendCallbackToFlutter(String method, Map<String, Object> result) {
        // Sends the given map unchanged. The method argument is not used, and with no channel the
        // event is dropped without a log line.
        if (sMethodChannel != null) {
            try {
                sMethodChannel.invokeMethod("onEvent", result);
            } catch (Exception e) {
                Log.e(TAG, "发送回调到Flutter失败: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown detaches the login listener, releases the static helper reference and closes
        // any loading dialog.
        super.onDestroy();
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
        // 清空静态引用
        if (sPhoneNumberAuthHelper == mPhoneNumberAuthHelper) {
            sPhoneNumberAuthHelper = null;
        }
        hideLoadingDialog();
    }
}
