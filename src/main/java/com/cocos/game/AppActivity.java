/*
 * Bridges a Cocos game to the TapTap login, compliance, review and moment services, TopOn
 * rewarded-video ads, a ranking helper and a few device queries. The static methods all act on the
 * one activity stored in app by onCreate, so they depend on onCreate having run. Results go back
 * to the game as JavaScript calls on window.sdk_ctr, run on the game thread through
 * CocosHelper.runOnGameThread and evalString. The expected order is startSdk first, which
 * initialises the SDKs and then reports startSdkCallFunc('1'), then loginTapSdk and playRewardAd.
 * Every lifecycle callback is also forwarded to the shared SDKWrapper.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.moment.TapTapMoment;
import com.taptap.sdk.review.TapTapReview;
import com.wzmrdfd.blhy.R;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public class AppActivity extends CocosActivity {
    /**
     * Built from the client id and token constants, then given the orientation and log flag in
     * initSdk just before TapTapSdk.init reads it.
     */
    TapTapSdkOptions tapSdkOptions = new TapTapSdkOptions(STapClientID,clientToken,0);
    /**
     * Passed to tapSdkOptions.setScreenOrientation in initSdk.
     */
    int screenOrientation = 0;
    //是否显示日志
    boolean enableLog = false;
    //TapTap参数
    TapTapComplianceOptions tapComplianceOptions = new TapTapComplianceOptions(true,false);
    private static  final  String STapClientID = "YOUR_TAPTAP_CLIENT_ID";
    private static  final  String clientToken = "YOUR_TAPTAP_CLIENT_TOKEN";
    private static final boolean BdanchunLogin =true;
    private static final String ATSDK2appID="YOUR_TOPON_APP_ID";
    private static final String ATSDK2appKey="YOUR_TOPON_APP_KEY";
    /**
     * The single placement used both for auto-loading in initSdk and for showing in playRewardAd;
     * scenario is sent alongside it and is empty.
     */
    private static String placementId = "YOUR_TOPON_PLACEMENT_ID";
    private static String scenario = "";
    /**
     * Set in onCreate, and every static method below dereferences it.
     */
    public static AppActivity app;
    public static final String TAG = "GameApp";
    private static int launchBgRotation = 0;
    private static ImageView launchBg;
    private static String versionName= "";
    /**
     * Holds the outcome of the current rewarded ad and is shared by its callbacks: reset to "0"
     * before show, set to "1" by play end or a reward, and set to "fail" on a play error.
     */
    String rewardResult = "0";

    /**
     * Reads the installed package's version name into the static versionName, which getVersionCode
     * returns.
     */
    public void initVersionCode(){
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            // versionName stays "" if the lookup fails, and getVersionCode returns that.
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given url through openAppURL on the stored activity.
     */
    public static void openURL(String url){
        app.openAppURL(url);
    }
    /**
     * The boolean argument is not used; this always opens the fixed link in openUrlByUrl.
     */
    public static void openURL(boolean b){

        System.out.println("++++++++++openURL++++++++++++++");

        app.openUrlByUrl();
    }

    /**
     * Runs initSdk on the stored activity.
     */
    public static void startSdk(){
        app.initSdk();
    }

    /**
     * Milliseconds since boot, including deep sleep, returned as a float.
     */
    public static float getGameSysTime(){
        return SystemClock.elapsedRealtime();
    }

    /**
     * These rank methods only hand the score to the RankActivity singleton; openAllRank also
     * passes the activity.
     */
    public static void getRankScore(float score){
        RankActivity.getRankActivity().getRankScore(score);
    }
    public static void getUserRandkScore(float score){
        RankActivity.getRankActivity().getUserRandkScore(score);
    }
    public static  void openStudyRank(float score){
        RankActivity.getRankActivity().openStudyRank(score);
    };
    public static void openAllRank(float score){
        RankActivity.getRankActivity().openAllRank(app,score);
    }
    public static void setRankScore(float score,float type){RankActivity.getRankActivity().setRankScore(score,type);    }
    /**
     * BdanchunLogin is a constant true, so this returns "1".
     */
    public static String getSdkType(){
        String result = "";
        if(BdanchunLogin){
            result = "1";
        }else {
            result = "0";
        }
        return result;
    }
    /**
     * Returns "1" only when the CHANNEL_NAME meta-data equals "gm", and "0" when it is anything
     * else or missing.
     */
    public static String getIsGM(){
        String result = "";
        String appName = getChannelName();
        if(Objects.equals(appName,"gm")){
            result = "1";
        }else{
            result = "0";
        }
        return result;
    }
    public static String getVersionCode(){
        return versionName;
    }
    /**
     * Returns "1" whether or not a TapTap account is signed in; when one is, its open id is only
     * logged.
     */
    public static String getIsSdkLogin(){
        TapTapAccount currentTapAccount = TapTapLogin.getCurrentTapAccount();
        if (currentTapAccount != null) System.out.println("++++++++++getIsSdkLogin++++++++++++++"+ currentTapAccount.getOpenId()+"---"+currentTapAccount.getOpenId());
        return "1";
    }
    // 获取当前运行网络
    public static String getNetworkStatus(){
        // Returns "mobile" or "wifi" for a connected network of that type, and "" when there is
        // none or it is of any other type.
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String networkName = "";
        if(networkInfo!=null && networkInfo.isConnected()){
            int netType = networkInfo.getType();
            if(netType==ConnectivityManager.TYPE_MOBILE){
                networkName="mobile";
            }
            else if(netType==ConnectivityManager.TYPE_WIFI){
                networkName="wifi";
            }
        }
        System.out.println("networkName:"+networkName);
        return  networkName;
    }
    /**
     * Reads CHANNEL_NAME from the application meta-data; if the package lookup fails the value
     * stays "".
     */
    public static String getChannelName() {
        ApplicationInfo appInfo = null;
        String channelName = "";
        try {
            appInfo = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(),
                            PackageManager.GET_META_DATA);
            channelName = appInfo.metaData.getString("CHANNEL_NAME");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channelName;
    }

    /**
     * Starts tapSdkLogin, which expects TapTapSdk.init from startSdk to have run already.
     */
    public static void loginTapSdk() throws JSONException {
        System.out.println("loginTapSdk" );
        app.tapSdkLogin();
    }

    public static void playRewardAd(){

        // When getIsGM gives "0", the game gets onRewardCallFunc('1') at once and no ad is shown;
        // only the "gm" channel goes on to the ad placement.
        if(getIsGM() == "0"){
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    String script = String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');","1");
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });

        }else{
            System.out.println("playRewardAd" );
            // Records entry into the ad scenario before the readiness check, so it is logged even
            // when no ad can be shown.
            ATRewardVideoAd.entryAdScenario(placementId, scenario);
            // The game receives "notAdReady" and nothing is shown; loading is left to the
            // auto-load set up in initSdk.
            if(!ATRewardVideoAutoAd.isAdReady(placementId)){ //广告没加载好
                Log.d(TAG, "ATRewardVideoAutoAd.show notAdReady");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        String script = String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');","notAdReady");
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
            }else{
                // Reset before each show so a result left over from an earlier ad is not reported
                // again.
                app.rewardResult = "0";
                ATRewardVideoAutoAd.show(app, placementId, scenario, new ATRewardVideoAutoEventListener() {
                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayStart");
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayEnd");
                        // A finished playback counts as rewarded; the check keeps it from
                        // overwriting a value that is already set.
                        if(app.rewardResult == "0"){
                            app.rewardResult = "1";
                        }
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayFailed");
                        // Reported at once, and onRewardedVideoAdClosed then skips its own report
                        // because it sees "fail".
                        app.rewardResult = "fail";
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                String script = String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');",app.rewardResult);
                                CocosJavascriptJavaBridge.evalString(script);
                            }
                        });
                    }

                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdClosed");
                        // A failure was already reported when the play failed.
                        if(app.rewardResult == "fail"){
                            return;
                        }
                        CocosHelper.runOnGameThread(new Runnable() {
                            @Override
                            public void run() {
                                // Sends whatever rewardResult holds at close time, so the reward
                                // callbacks must have fired before this one to count.
                                String script = String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');",app.rewardResult);
                                CocosJavascriptJavaBridge.evalString(script);
                            }
                        });

                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onRewardedVideoAdPlayClicked");
                    }

                    @Override
                    public void onReward(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onReward");
                        app.rewardResult = "1";
                    }

                    @Override
                    public void onAgainReward(ATAdInfo entity) {
                        Log.d(TAG, "ATRewardVideoAutoAd.show onAgainReward");
                        app.rewardResult = "1";
                    }
                });
            }
        }
    }

    /**
     * Reports whether the package com.tencent.mobileqq is installed, treating a failed lookup as
     * not installed.
     */
    public static boolean isQQInstalled(Context context) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo("com.tencent.mobileqq", 0);
            if (info != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
    // 一键跳转手机QQ的群聊天窗口
	public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The group key is appended to the end of a fixed link; startActivity throws when no
        // installed app handles it, which turns into false.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The openKefu flag is not read, and the result of joinQQGroup is dropped, so true only means
     * the package was found.
     */
    public static   boolean  openQqQun(boolean openKefu){

        if(!isQQInstalled(app)){
            return false;
        }
    app.joinQQGroup("dfzCM5Je-eZsUuOei6R69DtVV50PaEyw");
    return  true;
    }

    public static void setLaunchBgVisible(boolean bVisible) {
        // The visible branch touches the view directly, so it relies on being called on the UI
        // thread, as onCreate does.
        if (bVisible) {
            launchBg.setVisibility(View.VISIBLE);
        } else {
            // Hides the image first, and the background thread then posts its removal from the
            // parent as a separate, later UI task.
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    launchBg.setVisibility(View.INVISIBLE);
                    new Thread() {
                        public void run() {
                            app.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ViewGroup viewGroup = (ViewGroup) launchBg.getParent();
                                    viewGroup.removeView(launchBg);
                                    // Cleared after removal, so the image view is no longer held
                                    // by the static field.
                                    launchBg = null;
                                }
                            });
                        }
                    }.start();
                }
            });
        }
    }

    public static void goTapCommunity() {
        System.out.println("++++++++++goTapCommunity++++++++++++++");
        TapTapMoment.open();
    }
    public static void goTapOpenReview(){
        TapTapReview. openReview();
    }


    /**
     * Each lifecycle override forwards the same event to SDKWrapper; some call it before super and
     * some after, and that order is kept per method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before any SDK or view setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SDKWrapper.shared().init(this);
        // Adds a full-screen launch image over the game content with FIT_XY scaling, so it
        // stretches to fill the screen regardless of aspect ratio.
        launchBg = new ImageView(this);
        launchBg.setImageResource(R.mipmap.a);
        launchBg.setScaleType(ImageView.ScaleType.FIT_XY);
        // launchBgRotation is 0, so the image is not rotated.
        launchBg.setRotation(launchBgRotation);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(launchBg, frameLayoutParams);
        // Assigned before setLaunchBgVisible and getChannelName, which both reach the activity
        // through app.
        app = this;
        setLaunchBgVisible(true);
        System.out.println("app channel name is "+getChannelName());
        //非主进程时为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = this.getPackageName();
            // From API 28 on, WebView data cannot be shared between processes, so any process
            // other than the main one gets its own directory suffix, named after the process.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        initVersionCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task's root activity shuts SDKWrapper down, so other instances that are
        // destroyed leave it running.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.shared().onDestroy();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.shared().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }


    /**
     * Opens url with ACTION_VIEW; any failure, such as having no handler, is ignored silently.
     */
    public void openAppURL(String url){
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri contentUri = Uri.parse(url);
        intent.setData(contentUri);
        try {
            startActivity(intent);
        }
        catch (Exception e) {
        }
    }

    /**
     * Opens a fixed link with ACTION_VIEW and ignores failures the same way.
     */
    public void openUrlByUrl(){
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://l.taptap.cn/W6rrJx3S?channel=rep-rep_4pakny4qbov_h5url3566")));
        }
        catch (Exception e) {
        }
    }

    /**
     * With an existing account the login dialog is skipped and the code goes straight to
     * onAntiAddictionByDanchunLogin; otherwise it logs in with the basic_info scope, and success
     * leads to the same method.
     */
    private void tapSdkLogin() throws JSONException {
        //获取当前账号信息
        if (TapTapLogin.getCurrentTapAccount() != null) {
            //已经存在账号，读取账号信息
            app.onAntiAddictionByDanchunLogin();
            return;
        }
        String[] scopes = {"basic_info"};
        TapTapLogin.loginWithScopes(app, scopes, new TapTapCallback<TapTapAccount>() {
            @Override
            public void onSuccess(TapTapAccount tapTapAccount) {
                System.out.println("------sdk_clr - loginTapSdk------- 登录成功++++++++++++++");
                app.onAntiAddictionByDanchunLogin();
            }

            @Override
            public void onCancel() {
                //取消登录
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both cancel and failure report the code 9999 to loginTapSdkCallFunc, the
                        // same callback that later carries the compliance result codes.
                        String script = String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(9999));
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
            }

            @Override
            public void onFail(@NonNull TapTapException exception) {
                //登录失败
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("++++++++++登录失败++++++++++++++");
                        String script = String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(9999));
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });

            }
        });
    }

    //上报
    private void onAntiAddictionByDanchunLogin(){
        // 获取用户信息
        TapTapAccount currentTapAccount = TapTapLogin.getCurrentTapAccount();
        // Without a current account neither compliance startup nor the user info report happens,
        // but initTapSdkMoment still runs below.
        if(currentTapAccount!=null){
            String userId = currentTapAccount.getUnionId();
            System.out.println("++++++++++onAntiAddictionByDanchunLogin++++++++++++++"+ currentTapAccount.getOpenId()+"---"+currentTapAccount.getUnionId());
            //这里的userId可使用unionId
            TapTapCompliance.startup(app, userId);
            // Joins client id, union id, avatar, access token, name and open id with "*"; a null
            // field becomes the text null through string concatenation.
            String userInfo = STapClientID+"*"+currentTapAccount.getUnionId()+"*"+currentTapAccount.getAvatar()+"*"+currentTapAccount.getAccessToken()+"*"+currentTapAccount.getName()+"*"+currentTapAccount.getOpenId();
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    // Escaped because the text is placed inside a single-quoted JavaScript literal
                    // in the script.
                    String script = String.format(Locale.getDefault(), "window.sdk_ctr.setNUserInfo('%s');",escapeJsString(userInfo));
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
        }
        app.initTapSdkMoment();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //设置TapTap动态的回调
    private void initTapSdkMoment(){
        System.out.println("++++++++++initTapSdkMoment++++++++++++++" );
        TapTapMoment.setCallback(new TapTapMoment.TapTapMomentCallback() {
            @Override
            public void onCallback(int code, String msg) {
                //这里会返回信息

            }
        });
    }

    // 初始化TapTap SDK、广告与排行榜
    private void initSdk(){
        Log.d(TAG, "initSdkinitSdk: ");
        // The options must be filled in before TapTapSdk.init reads them.
        tapSdkOptions.setScreenOrientation(screenOrientation);
        tapSdkOptions.setEnableLog(enableLog);
         TapTapSdk.init(app,tapSdkOptions,tapComplianceOptions);
        // Every compliance result code is passed to the game through loginTapSdkCallFunc, so the
        // game tells these codes apart from the login error 9999 only by their value.
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int code, Map<String, ?> map) {
                System.out.println("onComplianceResult ");
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onComplianceResult "+code+"____500");
                        String script = String.format(Locale.getDefault(), "window.sdk_ctr.loginTapSdkCallFunc('%s');",String.valueOf(code));
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
            }
        });
        ATSDK.setNetworkLogDebug(false);
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // Logs the device info that the ad SDK reports for test mode.
        ATSDK.testModeDeviceInfo(this, new DeviceInfoCallback() {


            @Override
            public void deviceInfo(String deviceInfo) {

                Log.i(TAG, "deviceInfo2: " + deviceInfo);
            }
        });

        // ATSDK.init comes before the auto-load setup so that the placement is registered with an
        // initialised SDK.
        ATSDK.init(this, ATSDK2appID, ATSDK2appKey);
        String[] autoLoadPlacementIds = new String[]{placementId};
        ATRewardVideoAutoAd.init(this, autoLoadPlacementIds, new ATRewardVideoAutoLoadListener() {
            //广告加载出现失败时回调此接口
            public void onRewardVideoAutoLoadFail(String placementId, AdError errorCode) {
                Log.d(TAG, "ATRewardVideoAutoAd.init onRewardVideoAutoLoadFail:" + placementId);
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        // A load failure sends "fail" to onRewardCallFunc even when no ad is being
                        // played at that moment.
                        String script = String.format(Locale.getDefault(), "window.sdk_ctr.onRewardCallFunc('%s');","fail");
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
            }

            @Override
            //某个Placement广告加载成功时回调
            public void onRewardVideoAutoLoaded(String placementId) {
                Log.d(TAG, "ATRewardVideoAutoAd.init onRewardVideoAutoLoaded:");
            }
        });
        // The game is told the SDK started once ads are set up, before the ranking helper is
        // initialised.
        initRun();
        //初始化排行榜
        RankActivity.getRankActivity().initRank(this);
    }
    //通知游戏层SDK已启动
    public static void initRun() {
        System.out.println("++++++++++initRun++++++++++++++");
        // Calls startSdkCallFunc('1') on the game thread; it is public and static, so it can also
        // be called apart from initSdk.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                    String script = String.format(Locale.getDefault(), "window.sdk_ctr.startSdkCallFunc('%s');","1");
                    CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
