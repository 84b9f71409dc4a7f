/*
 * Holds no state or requests of its own beyond what BaseViewModel provides.
 */
package com.pelreno.lemuroid.chick.function.blue

import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel

class BlueConnectViewModel:BaseViewModel()
