package com.obbezo.devicehelper.cnoaid

import android.Manifest
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdsTest {

    @Test
    fun gettersReturnTheDeviceValuesAndCacheThem() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", DeviceIds.getAndroidId(app))

        // Before init the provider has no OAID: "" is kept only until a later call finds one.
        assertEquals("", DeviceIds.getOaid(true))
        val ready = mutableListOf<String>()
        DeviceIds.init(app) { ready += "first" }
        DeviceIds.init(app) { ready += "second" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first"), ready)
        val oaid = DeviceIds.getOaid()
        assertNotEquals("", oaid)
        assertEquals(oaid, DeviceIds.getOaid(true))

        // A null IMEI (no permission) is stored as "" and not asked for again.
        assertEquals("", DeviceIds.getImei(app))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        assertEquals("", DeviceIds.getImei(app))

        // The UDID is requested asynchronously, then kept.
        assertEquals("", DeviceIds.getUdid(app))
        shadowOf(Looper.getMainLooper()).idle()
        val udid = DeviceIds.getUdid(app)
        assertNotEquals("", udid)
        assertEquals(udid, DeviceIdSdk.getUdid())
    }
}
