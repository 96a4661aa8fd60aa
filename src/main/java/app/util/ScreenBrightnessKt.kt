/*
 * Maps the system brightness setting to a percentage of the device's brightness range and applies
 * a percentage to the current window. adjustBrightness picks either a fixed low value for the
 * night theme or the system percentage. setWindowBrightness then converts that value to the
 * window's 0..1 scale.
 */
@file:JvmName("ScreenBrightnessKt")

package app.util

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.prefs.PrefsHelper

internal fun adjustBrightness(activity: Activity) {
    val brightnessLevel = if (PrefsHelper.isNightTheme()) {
        // 10 percent becomes a screenBrightness of 0.1 in setWindowBrightness.
        10  // 夜间模式下设置较低的亮度
    } else {
        getCurrentBrightnessPercent(activity)  // 系统当前亮度百分比
    }
    // 调整当前Activity的屏幕亮度
    setWindowBrightness(brightnessLevel, activity, activity.localClassName)
}

internal fun getCurrentBrightnessPercent(mActivity: Activity): Int {
    var maxBrightness = -1
    var minBrightness = 0

    // 小米/红米/POCO 且 Android 13 及以上使用固定的亮度范围
    val brand = Build.BRAND
    // For the listed brands on API 33 and up, the range is fixed at 1..128 instead of being read
    // from resources.
    if (
        (brand.startsWith("redmi", true) ||
                brand.startsWith("xiaomi", true) ||
                brand.startsWith("poco", true)) &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
        maxBrightness = (256 / 2)
        minBrightness = 1
    }

    // Otherwise the framework's minimum and maximum brightness resources are read. getIdentifier
    // returns 0 when a name is missing, and getInteger then throws NotFoundException; if that
    // happens on the first read, the maximum stays -1.
    if (maxBrightness == -1) {
        try {
            val powerManagerResources = mActivity.resources
            val maxId =
                powerManagerResources.getIdentifier(
                    "config_screenBrightnessSettingMaximum",
                    "integer",
                    "android"
                )
            maxBrightness =
                powerManagerResources.getInteger(
                    maxId
                )
            val minId =
                powerManagerResources.getIdentifier(
                    "config_screenBrightnessSettingMinimum",
                    "integer",
                    "android"
                )
            minBrightness =
                powerManagerResources.getInteger(
                    minId
                )
        } catch (e: Resources.NotFoundException) {
            e.localizedMessage
        }
    }

    var offsetBrightness = 0
    // If the maximum is still -1, the range falls back to 0..255 with no offset.
    if (maxBrightness == -1) {
        maxBrightness = 255
    } else {
        offsetBrightness = minBrightness
    }
    // A missing setting reads as 200.
    val rawBrightness =
        Settings.System.getInt(
            mActivity.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            200
        )
    // Example: raw 128 over the range 1..128 gives (128 - 1) / 127 * 100 = 100. Raw 200 on the 255
    // fallback gives 78.
    return ((rawBrightness - offsetBrightness) * 1.0F / (maxBrightness - offsetBrightness) * 100).toInt()
}

internal fun setWindowBrightness(brightness: Int, mActivity: Activity, localClassName: String) {
    // 设置屏幕亮度
    val window = mActivity.window
    val lp = window.attributes
    // Converts the percentage to the 0..1 window scale, so 50 becomes 0.5.
    lp.screenBrightness = brightness * 1.0F / 100
    window.attributes = lp
}

/** The system brightness in percent, as the slider shows it. */
internal fun getScreenBrightness(activity: Activity): Int = getCurrentBrightnessPercent(activity)
