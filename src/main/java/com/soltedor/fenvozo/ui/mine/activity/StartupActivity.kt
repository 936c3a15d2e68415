/*
 * A simple launch screen that shows the device ABI string and offers two buttons: one sends a
 * user-info request, the other opens SplashActivity. The request runs in the view model's
 * coroutine scope. It checks the network first, makes the call on the IO dispatcher, then switches
 * to the main thread, where it only reads fields of the response or the error and changes no UI.
 * jump starts this screen from any Context.
 */
package com.soltedor.fenvozo.ui.mine.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.ActivityStartupBinding
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.splash.activity.SplashActivity
import com.soltedor.fenvozo.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartupActivity : BaseVMActivity<ActivityStartupBinding, BaseViewModel>() {
    
    override fun initBinding(): ActivityStartupBinding {
        return ActivityStartupBinding.inflate(layoutInflater)
    }
    
    companion object {
        /**
         * No extras or flags are added, so the screen always opens in its default state.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, StartupActivity::class.java))
        }
    }

    override fun initData() {
        super.initData()
        AppUtil.recordStartupTime(1,"StartupActivity initData")
        // The ABI string from AppUtil is placed inside braces after the architecture label. If
        // binding is null, the safe calls leave the text unset.
        binding?.tvVersion?.text = "版本：{4.7.0}\n架构：{${AppUtil.getAbiStr()}}"
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            tvRequest.setOnClickListener {
                // 测试请求：获取用户信息，结果不做处理
                viewModel?.viewModelScope?.launch {
                    try {
                        // With no network, the coroutine ends before any request and gives no
                        // feedback.
                        if (!NetworkMonitor.hasNet) return@launch
                        val response =
                            withContext(Dispatchers.IO){ RetrofitClient.service.getUserInfo() }
                        withContext(Dispatchers.Main) {
                            // Only code 0 with non-null data takes this branch. Code 0 with null
                            // data goes to the else branch.
                            if (response.code == 0 && response.data != null) {
                                response.data!!
                                response.info
                            } else {
                                response.code
                                response.msg.length
                            }
                        }
                    } catch (t: Throwable) {
                        // A Throwable that is not an Exception casts to null, which skips
                        // fetchCode, but its message is still read.
                        val exception = t as? Exception
                        withContext(Dispatchers.Main) {
                            exception?.let { BaseConstant.fetchCode(it) }
                            t.message
                        }
                    }
                }
            }
            tvInto.setOnClickListener {
                // This activity is not finished, so Back returns here.
                startActivity(Intent(this@StartupActivity, SplashActivity::class.java))
            }
        }
    }
}
