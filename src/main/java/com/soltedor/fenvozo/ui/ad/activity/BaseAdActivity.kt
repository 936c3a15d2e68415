/*
 * Declares the generic abstract activity base that AllenTestActivity extends, layered on
 * BaseVMActivity, with setupView and logCallback hooks.
 */
package com.soltedor.fenvozo.ui.ad.activity

import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel

abstract class BaseAdActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB,
VM>() {


    fun setupView() {
    }

    fun logCallback() {

    }
}
