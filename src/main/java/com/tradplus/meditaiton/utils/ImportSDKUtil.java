/*
 * Finds which ad network adapters and SDKs are present in the running app, and opens a tools
 * screen for them. Callers first register networks by display name with checkChannelName, which
 * adds one entry per recognised name to the shared static list. integrationChecking then walks
 * every class name in the app's dex file and sets each entry's adapter and network flags. It also
 * reads version strings from the adapters it can instantiate by reflection. integrationList hands
 * out the filled list, or null when nothing was registered. showTestTools checks the TradPlus SDK
 * version before starting ToolsActivity with the app id.
 */
package com.tradplus.meditaiton.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.safedk.android.utils.Logger;
import com.tradplus.ads.base.TradPlus;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.meditaiton.ToolsActivity;
import com.tradplus.meditaiton.task.TPTaskManager;

import dalvik.system.DexFile;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ImportSDKUtil {
    public static final String TAG = "ImportSDK ";

    /**
     * Shared by all callers and never cleared here, so registering the same name twice yields two
     * entries; the scan only looks at entries already added.
     */
    public static List<IntegrateUtils.IntergrateBean> intergrateBeanList = new ArrayList<>();
    private String channalName;
    /**
     * Holds the class-name enumeration of the latest scan and is reassigned each time
     * integrationChecking runs.
     */
    public static Enumeration<String> enumeration;
    private static ImportSDKUtil instance;
    private static boolean hasMeta;

    private static Context mContext;

    private static boolean hasMetaData = true;

    /**
     * Maps a display name to its integration package constant; the match is exact and
     * case-sensitive, and an unrecognised name leaves the package null so nothing is added.
     */
    public static void checkChannelName(String channalName, Context mContext) {
        IntegrateUtils.IntergrateBean intergrateBean = new IntegrateUtils.IntergrateBean();
        switch (channalName) {
            case "AdColony":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ADCOLONY);
                break;
            case "Pangle":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_PANGLE);
                break;
            case "Smaato":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_SMAATO);
                break;
            case "TapTap":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_TAPTAP);
                break;
            case "Tapjoy":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_TAPJOY);
                break;
            case "Vungle":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_VUNGLE);
                break;
            case "Huawei":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_HUAWEI);
                break;
            case "Helium":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_HELIUM);
                break;
            case "Yandex":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_YANDEX);
                break;
            case "Meta":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_FACEBOOK);
                break;
            case "MyTarget":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MYTARGET);
                break;
            case "Google AdManager":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GAM);
                break;
            case "Sigmob":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_SIGMOB);
                break;
            case "UnityAds":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_UNITY);
                break;
            case "InMobi":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_INMOBI);
                break;
            case "ChartBoost":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CHARTBOOST);
                break;
            case "Mimo":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MIMO);
                break;
            case "Maio":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MAIO);
                break;
            case "Mintegral":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_MTG);
                break;
            case "AdFly":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ADFLY);
                break;
            case "Appic":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPIC);
                break;
            case "Baidu":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_BAIDU);
                break;
            case "Beizi":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_BEIZI);
                break;
            case "Bigo":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_BIGO);
                break;
            case "Fyber":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_FYBER);
                break;
            case "Kidzo":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_KIDOZ);
                break;
            case "Ogury":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_OGURY);
                break;
            case "Verve":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_VERVE);
                break;
            case "IronSource":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_IRONSOURCE);
                break;
            case "Tencent":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GDT);
                break;
            case "zMaticoo":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ZMATICOO);
                break;
            case "Toutiao":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CSJ);
                break;
            case "Algorix":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_ALGORIX);
                break;
            case "Google Admob":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_GOOGLE);
                break;

            case "AppNext":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPNEXT);
                break;
            case "Awesome":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_AWESOME);
                break;
            case "Kuaishou":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_KUAISHOU);
                break;
            case "AppLovin":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_APPLOVIN);
                break;
            case "StartApp":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_STARTAPP);
                break;
            case "Criteo":
                intergrateBean.setPackage(channalName, IntegrateUtils.NetworkIntegratePackage.PACKAGE_CRITEO);
                break;
        }
        // Only beans that received a package are kept, which lets the scan assume every entry has
        // one.
        if (intergrateBean.getNetworkIntegratePackage() != null) {
            intergrateBeanList.add(intergrateBean);
        }
    }

    /**
     * Returns true only when the app's manifest meta-data holds a non-empty value for one specific
     * key; missing package info, absent meta-data or an empty value all give false.
     */
    public static boolean checkMetaData(Context mContext) {
        ApplicationInfo ai = null;
        try {
            // Looks up the app's own package; the catch only prints the stack trace, leaving ai
            // null so the next check returns false.
            ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai == null || ai.metaData == null) {
            return false;
        }
        String applovinAppid = ai.metaData.getString("applovin.sdk.key");
        if (!TextUtils.isEmpty(applovinAppid)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps internalCreate so that any Throwable is printed and turned into null, such as a
     * missing class, a class that is not a TPInitMediation, or one without a no-argument
     * constructor.
     */
    private static synchronized TPInitMediation create(String className) {
        try {
            return internalCreate(className);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lazily builds one shared instance on the first call and returns it afterwards; of the
     * methods here, only showTestTools needs an instance.
     */
    public static ImportSDKUtil getInstance() {
        if (instance == null) {
            instance = new ImportSDKUtil();
        }
        return instance;
    }

    /**
     * Must run after the networks of interest were registered through checkChannelName, because
     * only entries already in intergrateBeanList are matched.
     */
    public static void integrationChecking(Context context, IntergrateListener listener) {
        mContext = context;
        TPTaskManager.getInstance().run_proxy(new Runnable() {
            @Override
            public void run() {
                try {
                    // Opens the app's own code path to enumerate the names of the classes it
                    // contains.
                    DexFile dexfile = new DexFile(context.getPackageCodePath());
                    enumeration = dexfile.entries();
                    while (enumeration.hasMoreElements()) {
                        String classNameStr = enumeration.nextElement();
                        for (int i = 0; i < intergrateBeanList.size(); i++) {
                            // The package value must contain an "@": the part before it is
                            // compared exactly with the class name to find the adapter, and the
                            // part after it is matched as a substring to find the network SDK.
                            String[] packageStr = intergrateBeanList.get(i).getNetworkIntegratePackage().getValue().split("@");
                            // Each entry is marked at most once per flag; entries already marked
                            // are skipped so that later classes can match other entries.
                            if (classNameStr.equals(packageStr[0]) && !intergrateBeanList.get(i).isHasTP()) {
                                intergrateBeanList.get(i).setHasTP(true);
                                try {
                                    // Instantiates the matched adapter class to query it; a null
                                    // result leaves the version fields unset while hasTP stays
                                    // true.
                                    TPInitMediation tpInitMediation = ImportSDKUtil.create(classNameStr);
                                    if (tpInitMediation != null) {
                                        String nwVersion = tpInitMediation.getNetworkVersionName();
                                        String adapterVersion = tpInitMediation.getAdapterVersionCode();
                                        String nwCode = tpInitMediation.getNetworkVersionCode();
                                        String adapter = tpInitMediation.printAdapterVersion();
                                        // Each version is copied only when non-null, so a null
                                        // from the adapter leaves that field of the entry
                                        // untouched.
                                        if (adapterVersion != null) {
                                            intergrateBeanList.get(i).setAdapterCode(adapterVersion);//适配器版本
                                        }

                                        if (nwCode != null) {
                                            intergrateBeanList.get(i).setNetworkCode(nwCode);//三方版本
                                        }
                                        if (adapter != null) {
                                            intergrateBeanList.get(i).setNetworkAdapter(adapter);
                                        }
                                    }
                                    // Both this path and the catch stop the inner loop, so one
                                    // class name marks at most one entry.
                                    break;
                                } catch (Throwable e) {
                                    break;
                                }
                            }
                            // Reached only when the adapter test did not match; a class name
                            // containing the part after the "@" marks that entry's network SDK as
                            // present.
                            if (classNameStr.contains(packageStr[1]) && !intergrateBeanList.get(i).isHasNW()) {
                                intergrateBeanList.get(i).setHasNW(true);
                                break;
                            }
                        }

                    }
                    // Called only after the whole dex has been walked; if the scan throws, control
                    // goes to the catch below and onSuccess is not called.
                    listener.onSuccess();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns the live shared list itself, or null when it is empty, so callers must handle null.
     */
    public static List<IntegrateUtils.IntergrateBean> integrationList() {
        if (intergrateBeanList.size() > 0) {
            return intergrateBeanList;
        } else {
            return null;
        }
    }

    /**
     * Requires a no-argument constructor; setAccessible lets a non-public one be used, and
     * asSubclass throws ClassCastException if the class does not extend TPInitMediation.
     */
    private static TPInitMediation internalCreate(String className) throws Exception {
        Class<? extends TPInitMediation> clazz = Class.forName(className).asSubclass(TPInitMediation.class);
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (TPInitMediation) constructor.newInstance();
    }

    /**
     * Logs the call through the imported Logger, then starts the activity unless the intent is
     * null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    /**
     * Callback for integrationChecking, invoked once the scan completes.
     */
    public interface IntergrateListener {
        void onSuccess();
    }

    /**
     * The app id must be non-empty, otherwise a NullPointerException is thrown before anything
     * starts.
     */
    public void showTestTools(Context activity, String appID) {
        if (!TextUtils.isEmpty(appID)) {
            String version = TradPlus.getTradPlusVersion();
            if (!TextUtils.isEmpty(version)) {
                long v = Long.parseLong(version.replace(".", ""));
                if (v < 9001 || v == 89101) {
                    throw new NullPointerException("Tools工具版本和SDK版本不兼容，需更新TPSDK到V9.0.0.1");
                }
            }
            // The app id reaches ToolsActivity under the "app_id" extra.
            Intent intent = new Intent(activity, ToolsActivity.class);
            intent.putExtra("app_id", appID);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent);
        } else {
            throw new NullPointerException("AppId cannot be null!必须传入APPID");
        }
    }
}
