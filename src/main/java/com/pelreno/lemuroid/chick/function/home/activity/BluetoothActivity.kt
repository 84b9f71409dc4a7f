/*
 * Shows whether a Bluetooth device is connected and opens the system Bluetooth settings from
 * either handle row. On Android 12 and later, BLUETOOTH_CONNECT is requested first and the screen
 * closes if it is refused; once it is held, or on older versions, a receiver for adapter state and
 * bond changes is registered. The displayed text comes from showDeviceName, which combines the
 * adapter's enabled state with a name stored under bluetooth_device_name. The receiver writes that
 * name when a device becomes bonded. isReceiveTag pairs the registration in registerMyReceiver
 * with the unregister in onDestroy.
 */
package com.pelreno.lemuroid.chick.function.home.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.chick.base.activity.AppActivity
import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel
import com.pelreno.lemuroid.chick.utils.PermissionCallback
import com.pelreno.lemuroid.chick.utils.SPUtils
import com.pelreno.lemuroid.chick.utils.SystemUtil
import com.pelreno.lemuroid.databinding.ActivityBluetoothBinding

class BluetoothActivity : AppActivity<ActivityBluetoothBinding, BaseViewModel>() {

    private val mReceiver = MyBluetoothStateReceiver()
    /**
     * True only while mReceiver is registered. It prevents a second registration and stops
     * onDestroy from unregistering a receiver that was never registered, which Android rejects
     * with an exception.
     */
    private var isReceiveTag = false

    override fun initData() {

    }

    override fun initView() {
        if (SystemUtil.isAndroid12()) {
            if (XXPermissions.isGranted(context, Permission.BLUETOOTH_CONNECT)) {
                registerMyReceiver()
            } else {
                //蓝牙连接权限
                XXPermissions.with(context)
                    .permission(Permission.BLUETOOTH_CONNECT)
                    .request(object : PermissionCallback() {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                registerMyReceiver()
                            } else {
                                // A partial grant counts as a refusal, so the screen is closed.
                                ToastUtils.show(R.string.common_permission_tips)
                                finish()
                            }
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            super.onDenied(permissions, never)
                            finish()
                        }
                    })
            }
        } else {
            registerMyReceiver()
        }
        // Runs without waiting for the permission result, so the initial text does not depend on
        // the grant.
        showDeviceName()
        // Both handle rows lead to the same system settings screen.
        mViewBinding.rlXiaojiHandle.setOnClickListener {
            jumpToBluetoothSetting()
        }
        mViewBinding.rlOtherHandle.setOnClickListener {
            jumpToBluetoothSetting()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isReceiveTag) {
            isReceiveTag = false
            unregisterReceiver(mReceiver)
        }
    }

    private fun jumpToBluetoothSetting() {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter// 检查设备是否支持蓝牙
        // A null adapter means the device has no Bluetooth, so only a toast is shown and no
        // settings screen opens.
        if (bluetoothAdapter == null) {
            toast(R.string.bluetooth_is_not_supported)
        } else {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)//跳转系统设置蓝牙设置界面
            startActivity(intent)
        }
    }

    private fun registerMyReceiver() {
        if (!isReceiveTag) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(mReceiver, intentFilter)
            isReceiveTag = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDeviceName() {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter// 检查设备是否支持蓝牙
        // When Bluetooth is disabled, the screen shows not connected even if a name is stored.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            mViewBinding.tvDevice.text = getString(R.string.not_connected)
        } else {
            // The stored name persists across launches. This class writes it only in the bond
            // handler and never clears it, so the last bonded device keeps showing while Bluetooth
            // is on.
            val deviceName = SPUtils.decodeString("bluetooth_device_name")
            if (deviceName.isEmpty()) {
                mViewBinding.tvDevice.text = getString(R.string.not_connected)
            } else {
                // The text is the connected label, a full-width colon, then the stored name.
                mViewBinding.tvDevice.text = getString(R.string.connected) + "：" + deviceName
            }
        }
    }

    inner class MyBluetoothStateReceiver : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Falls back to ERROR when the extra is missing. Transitional states such as
                // turning on or off match neither branch and leave the text as it is.
                val extra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (extra == BluetoothAdapter.STATE_OFF) {
                    mViewBinding.tvDevice.text = getString(R.string.not_connected)
                } else if (extra == BluetoothAdapter.STATE_ON) {
                    // Turning Bluetooth on re-reads the stored name rather than querying which
                    // devices are actually connected.
                    showDeviceName()
                }
            } else if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                val remoteDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // On Android 12 and later without the permission, bond events are ignored entirely
                // and the text stays unchanged.
                if (!SystemUtil.isAndroid12() || ActivityCompat.checkSelfPermission(this@BluetoothActivity.context, Permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    // Any state other than bonded, such as bonding or none, shows not connected
                    // but leaves the stored name untouched.
                    if (remoteDevice?.bondState == BluetoothDevice.BOND_BONDED && remoteDevice != null) {
                        SPUtils.encode("bluetooth_device_name", remoteDevice.name)
                        showDeviceName()
                    } else {
                        mViewBinding.tvDevice.text = getString(R.string.not_connected)
                    }
                }
            }
        }
    }
}
