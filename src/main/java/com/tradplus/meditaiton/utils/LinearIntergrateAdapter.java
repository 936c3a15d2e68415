/*
 * Shows each integration entry as one row of a RecyclerView, with the network name, whether its
 * SDK and adapter were found, and their versions. The adapter uses the list passed in directly,
 * and each row's container reports its position to the supplied listener when clicked.
 */
package com.tradplus.meditaiton.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tradplus.meditaiton.tools.R;

import java.util.List;

public class LinearIntergrateAdapter extends RecyclerView.Adapter<LinearIntergrateAdapter.LinearViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes to the list appear only after the adapter is notified;
     * getItemCount reads its size directly, so the list must not be null.
     */
    private List<IntegrateUtils.IntergrateBean> mIntergrateBean;
    private OnItemClickListener listener;

    public LinearIntergrateAdapter(Context context, List<IntegrateUtils.IntergrateBean> integrateBean, OnItemClickListener listener) {
        this.context = context;
        this.mIntergrateBean = integrateBean;
        this.listener = listener;

    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    @Override
    @NonNull
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LinearViewHolder viewHolder = new LinearViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_network, viewGroup, false));
        return viewHolder;
    }

    /**
     * Restores the default colours first because holders are reused, then picks labels from the
     * two flags. Both set shows both found with versions, only the network flag marks the adapter
     * missing in red, and only the adapter flag marks the SDK missing in red.
     */
    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        IntegrateUtils.IntergrateBean intergrateBean = mIntergrateBean.get(position);
        boolean isHasNW = intergrateBean.isHasNW();
        boolean isHasTP = intergrateBean.isHasTP();
        String networkName = intergrateBean.getNwName();
        String adapterVersion = intergrateBean.getAdapterCode();
        String networkVersion = intergrateBean.getNetworkCode();

        viewHolder.networkName.setText(networkName);
        viewHolder.tv_sdk.setTextColor(viewHolder.sdkTextColors);
        viewHolder.tv_adapter.setTextColor(viewHolder.adapterTextColors);
        if (isHasNW && isHasTP) {//已完成接入
            viewHolder.tv_sdk.setText("SDK Found");
            viewHolder.tv_adapter.setText("Adapter Found");
            viewHolder.tv_network_version.setText(networkVersion);
            viewHolder.tv_adapter_version.setText(adapterVersion);

        } else {
            if (isHasNW) {//仅有网络
                viewHolder.tv_sdk.setText("SDK Found");
                viewHolder.tv_adapter.setText("Missing Adapter");
                // Red is set here; the default colour is restored at the start of each bind.
                viewHolder.tv_adapter.setTextColor(Color.RED);
            } else if (isHasTP) {//仅有适配器
                viewHolder.tv_adapter.setText("Adapter Found");
                viewHolder.tv_sdk.setText("Missing SDK");
                viewHolder.tv_sdk.setTextColor(Color.RED);
            }
        }
        // A new click listener is set on every bind, replacing the previous one so a reused row
        // reports the position it was last bound to.
        viewHolder.ll_network_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIntergrateBean.size();
    }

    /**
     * Caches the row's views once, when the holder is created.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView networkName;
        private TextView tv_sdk;
        private TextView tv_network_version;
        private TextView tv_adapter;
        private TextView tv_adapter_version;
        private LinearLayout ll_network_info;
        private ColorStateList sdkTextColors;
        private ColorStateList adapterTextColors;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            networkName = (TextView) itemView.findViewById(R.id.network);
            tv_sdk = (TextView) itemView.findViewById(R.id.tv_sdk);
            tv_network_version = (TextView) itemView.findViewById(R.id.tv_network_version);
            tv_adapter = (TextView) itemView.findViewById(R.id.tv_adapter);
            tv_adapter_version = (TextView) itemView.findViewById(R.id.tv_adapter_version);
            ll_network_info = itemView.findViewById(R.id.ll_network_info);
            // The layout's original text colours are saved here so that onBindViewHolder can undo
            // the red applied for a previous item.
            sdkTextColors = tv_sdk.getTextColors();
            adapterTextColors = tv_adapter.getTextColors();

        }
    }
}
