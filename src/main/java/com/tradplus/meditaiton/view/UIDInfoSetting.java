/*
 * Activity that lists the ad units of a VisualResponse passed in the intent under
 * "ad_visual_response". onCreate sets the layout, the toolbar title and a RecyclerView with a
 * linear layout manager. initData then copies the units into mData and reads the ad_testnetwork
 * flag, and initView attaches a divider and a LinearViewAdapter over mData. Tapping a row hands
 * that unit to bindButton, which starts UIDInfoActivity with the test flag, a derived ad type, the
 * unit id and the unit as JSON.
 */
package com.tradplus.meditaiton.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.common.serialization.JSON;
import com.tradplus.meditaiton.UIDInfoActivity;
import com.tradplus.meditaiton.response.VisualResponse;
import com.tradplus.meditaiton.response.VisualResponse.AdUnit;
import com.tradplus.meditaiton.tools.R;
import com.tradplus.meditaiton.utils.LinearViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UIDInfoSetting extends Activity {

    private static final String TAG = "UIDInfoSetting";

    /**
     * Backing list for the adapter; click positions index into it, so it must hold exactly what
     * the adapter shows.
     */
    private ArrayList<AdUnit> mData;

    private RecyclerView mRecyclerView;

    private boolean isTestNetwork;

    private VisualResponse visualResponse;

    private void initData() {

        visualResponse = (VisualResponse)(getIntent().getSerializableExtra("ad_visual_response"));

        mData = new ArrayList<>();

        // A missing extra or a null unit list leaves mData empty, so the screen shows an empty
        // list.
        if (visualResponse != null) {

            List<AdUnit> adUnitlist = visualResponse.getAdunit_list();

            if (adUnitlist != null) {
                int count = adUnitlist.size();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        mData.add(adUnitlist.get(i));
                    }
                }
            }
        }

        // Defaults to false when the extra is absent, and is forwarded unchanged to every
        // UIDInfoActivity launch.
        isTestNetwork = getIntent().getBooleanExtra("ad_testnetwork", false);
    }

    private void initView(){
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //创建适配器
        LinearViewAdapter adapter = new LinearViewAdapter(this, mData, new LinearViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //这里的position是当前点击的位置,单击触发点击事件
                bindButton(mData.get(position), UIDInfoActivity.class);
            }
        });
        //使用适配器
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The parameter named context is the activity class to start, not a Context.
     */
    private void bindButton(AdUnit adUnit, Class context) {
        Intent intent = new Intent(this, context);
        intent.putExtra("ad_testnetwork", isTestNetwork);
        intent.putExtra("ad_Type", getAdType(adUnit));
        intent.putExtra("adUnitId", adUnit.getAduuid());
        // Besides its id, the whole unit is sent as a JSON string produced by JSON.toJSONString.
        intent.putExtra("adUnit", JSON.toJSONString(adUnit));
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
    }

    /**
     * A null adconf gives "". secType 4, 2 and 3 map to native-splash, native-banner and
     * native-draw; any other secType above 1 gives "". For secType 1 or below, the config's own ad
     * type is used, except that "interstitial-video" is reported as "rewarded-video". For example,
     * secType 0 with adType "interstitial-video" returns "rewarded-video", while secType 5 returns
     * "".
     */
    private String getAdType(AdUnit adUnit) {
        String adType = "";

        ConfigResponse adConf = adUnit.getAdconf();
        if (adConf == null) {
            return "";
        }

        int secType = adConf.getSecType();
        switch (secType) {
            case 4:
                adType = "native-splash";
                break;
            case 2:
                adType = "native-banner";
                break;
            case 3:
                adType = "native-draw";
                break;
            default:
                // unknown secondary types above 1 have no ad type
                if (secType > 1) {
                    break;
                }
                if (TextUtils.equals("interstitial-video", adConf.getAdType())) {
                    return "rewarded-video";
                }
                adType = adConf.getAdType();
                break;
        }

        return adType;
    }

    /**
     * Same helper as in NetworkInfoView: it logs the call, returns on a null intent and otherwise
     * starts the activity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uidinfo_setting);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("广告位信息");

        //初始化控件
        mRecyclerView = (RecyclerView) findViewById(R.id.recyview);

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // initData has to run first because initView builds the adapter over mData; in the other
        // order, the adapter would receive a null list.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
