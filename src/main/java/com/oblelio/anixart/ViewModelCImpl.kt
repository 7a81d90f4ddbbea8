/*
 * Returns empty plain and assisted view model maps, so lookups through this component find no Hilt
 * view model bindings.
 */
package com.oblelio.anixart

import com.oblelio.anixart.App_HiltComponents.ViewModelC
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import javax.inject.Provider

internal class ViewModelCImpl : ViewModelC() {
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>>  = ImmutableMap.of()

  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any>  = ImmutableMap.of()
}
