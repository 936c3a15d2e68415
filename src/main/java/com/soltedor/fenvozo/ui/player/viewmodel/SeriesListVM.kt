/*
 * A view model with no members beyond those inherited from BaseViewModel.
 */
package com.soltedor.fenvozo.ui.player.viewmodel

import com.soltedor.base.viewmodel.BaseViewModel

class SeriesListVM : BaseViewModel() {

}
