/*
 * init creates one EmulatorUtils on its first call and returns that same instance on every later
 * call.
 */
package com.pelreno.lemuroid.chick.utils

class EmulatorUtils() {
    companion object{
    private var emulatorUtils: EmulatorUtils? = null

    /***
     * 初始化并返回当前实例
     */
    fun init(): EmulatorUtils {
      if(emulatorUtils ==null){
        emulatorUtils  = EmulatorUtils()
      }
      return emulatorUtils!!
    }
    }

    fun launchToEmulator(){

    }

}
