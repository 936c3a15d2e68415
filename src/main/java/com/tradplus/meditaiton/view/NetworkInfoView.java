/*
 * Builds one row that shows the integration status of an ad network from an IntergrateBean. init
 * stores the context and bean, inflates layout_network into this LinearLayout, and then initView
 * fills in the text views. When both the network SDK and its adapter are present, the row shows
 * both version strings, and a tap opens IntergrateActivity, but only while ToolsDataManager
 * reports that test mode is checked. When only one side is present, the missing side shows in red
 * and a tap only shows a toast hint about integration.
 */
package com.tradplus.meditaiton.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.safedk.android.utils.Logger;
import com.tradplus.meditaiton.IntergrateActivity;
import com.tradplus.meditaiton.tools.R;
import com.tradplus.meditaiton.utils.IntegrateUtils;
import com.tradplus.meditaiton.utils.ToolsDataManager;

public class NetworkInfoView extends LinearLayout implements View.OnClickListener {

    private IntegrateUtils.IntergrateBean mIntergrate;
    /**
     * Kept so the click handlers can build toasts and the Intent after construction.
     */
    private Context context;

    public NetworkInfoView(Context context, IntegrateUtils.IntergrateBean intergrate) {
        super(context);
        init(context, intergrate);
    }

    //设置TextView绑定值
    private void bindTextView(@IdRes int id, CharSequence text){
        TextView tv = findViewById(id);
        tv.setText(text);
    }

    /**
     * Works like bindTextView, but colours the text red to flag the missing piece.
     */
    private void bindTextMissingView(@IdRes int id, CharSequence text){
        TextView tv = findViewById(id);
        tv.setText(text);
        tv.setTextColor(Color.RED);
    }

    private void initView(IntegrateUtils.IntergrateBean intergrateBean) {

        String nwName = intergrateBean.getNwName();
        boolean hasNW = intergrateBean.isHasNW();
        boolean hasTP = intergrateBean.isHasTP();
        String adapterCode = intergrateBean.getAdapterCode();
        String networkCode = intergrateBean.getNetworkCode();

        bindTextView(R.id.network, nwName);
        // If neither the SDK nor the adapter is present, no branch runs: only the network name is
        // shown and no click listener is attached.
        if (hasTP && hasNW) {
            bindTextView(R.id.tv_network_version, networkCode);
            bindTextView(R.id.tv_adapter_version, adapterCode);
            // The row itself is the listener here, so onClick below decides between opening the
            // detail screen and showing the test-mode toast.
            setOnClickListener(this);
        } else if (hasNW && !hasTP) {
            bindTextView(R.id.tv_sdk, "SDK Found");
            bindTextMissingView(R.id.tv_adapter, "Missing Adapter");
            setClickListener();
        } else if (!hasNW && hasTP) {
            bindTextView(R.id.tv_adapter, "Adapter Found");
            bindTextMissingView(R.id.tv_sdk, "Missing SDK");
            setClickListener();
        }
    }

    /**
     * Logs the call, then starts the activity; a null intent returns without starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    private void setClickListener(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"请根据SDK下载平台正确集成", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The layout must be inflated with this view as its root before initView runs, because the
     * findViewById calls there only find ids that inflate has attached as children.
     */
    public void init(Context context, IntegrateUtils.IntergrateBean intergrateBean) {
        this.context = context;
        this.mIntergrate = intergrateBean;
        LayoutInflater.from(context).inflate(R.layout.layout_network, this);
        initView(intergrateBean);
    }

    @Override
    public void onClick(View v) {
        if(ToolsDataManager.getInstance().isCheckTestMode()){
            Intent intent  = new Intent(context, IntergrateActivity.class);
            // The bean and an ad_testnetwork flag set to true travel as extras to
            // IntergrateActivity.
            intent.putExtra("IntergrateBean", mIntergrate);
            intent.putExtra("ad_testnetwork", true);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        }else{
            // The toast asks the user to turn test mode on.
            Toast.makeText(context,"请开启测试模式", Toast.LENGTH_SHORT).show();
        }
    }
}
