/*
 * Shows a read-only page of device and app details, lets the user copy the Android ID or token,
 * and toggles a stored logging flag. The details are the Android ID, model, brand, app language,
 * time zone, version name and stored token. initData fills the views once from the utilities and
 * MMKV, and initListener wires the clicks on the same binding. Both share needRecordLog, which
 * initData loads from MMKV and the icon handler later flips. The top bar's right option opens
 * LogsActivity.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.DateUtil
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityConfigDataBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.fenvozo.util.OSUtil
import com.soltedor.fenvozo.util.ToastUtils

class ConfigInfoActivity : BaseVMActivity<ActivityConfigDataBinding, BaseViewModel>() {

    /**
     * Mirrors the MMKV key "need_record_af". It is read in initData, then flipped and written back
     * by the icon click, so the field and the stored value stay equal while only this screen
     * changes the key.
     */
    private var needRecordLog: Boolean = false

    override fun initBinding(): ActivityConfigDataBinding {
        return ActivityConfigDataBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initBar(vTop)
            // Sizes the spacer view to the device's status bar height so the content below it is
            // not drawn under the bar.
            val layoutParams = viewStatus.layoutParams
            layoutParams.height = OSUtil.getCompatStatusBarHeight(this@ConfigInfoActivity)
            viewStatus.layoutParams = layoutParams
            includeTopBar.clTop.setBackgroundColor(
                ContextCompat.getColor(
                    this@ConfigInfoActivity, R.color.C_100F5F6F7
                )
            )
            includeTopBar.tvTitle.text = "Device Info"
            includeTopBar.tvRightOption.text = "Log"
            includeTopBar.tvRightOption.visibility = View.VISIBLE
            tvDeviceNumber.text = DeviceIdUtil.getAndroidId()
            tvDevice.text = AppUtil.getModelName()
            tvBrand.text = AppUtil.getBrandName()
            tvLanguage.text = LanguageUtil.getAppLanguage()
            tvTimeZone.text = DateUtil.getTimeZoneID()
            tvAppVersion.text = AppUtil.getVersionName()
            tvToken.text = MMKVUtil.decodeString("token")
            // Falls back to false when the key has never been stored, so the icon starts in the
            // off state.
            needRecordLog = MMKVUtil.decodeBoolean("need_record_af", false)
            ivRecordLog.setImageResource(
                if (needRecordLog)
                    R.mipmap.ic_auto_unlock_on
                else
                    R.mipmap.ic_auto_unlock_off
            )
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            includeTopBar.ivBack.setOnClickListener {
                finish()
            }
            includeTopBar.tvRightOption.setOnClickListener {
                startActivity(Intent(this@ConfigInfoActivity, LogsActivity::class.java))
            }
            // Copies whatever the view currently shows, which is the Android ID set in initData.
            tvDeviceNumber.setOnClickListener {
                ClipboardUtil.setInfo2Clipboard(
                    this@ConfigInfoActivity,
                    tvDeviceNumber.text.toString()
                )
                ToastUtils.showByCustomView("复制成功")
            }
            tvToken.setOnClickListener {
                ClipboardUtil.setInfo2Clipboard(this@ConfigInfoActivity, tvToken.text.toString())
                ToastUtils.showByCustomView("复制成功")
            }
            ivRecordLog.setOnClickListener {
                // Flipping first means both the icon and the stored value take the new state; for
                // example false becomes true, the on icon is shown and true is saved.
                needRecordLog = !needRecordLog
                ivRecordLog.setImageResource(
                    if (needRecordLog)
                        R.mipmap.ic_auto_unlock_on
                    else
                        R.mipmap.ic_auto_unlock_off
                )
                MMKVUtil.encode("need_record_af", needRecordLog)
            }
        }
    }

    override fun collectState() {

    }

}
