/*
 * Opens links and store pages through implicit VIEW intents, builds a random code that ends in the
 * device identifier, checks whether a package is installed and parses copy codes. Every launch
 * sets FLAG_ACTIVITY_NEW_TASK so a non-Activity context can start it. Launch failures come back as
 * false instead of an exception, except in openAppInStore, which falls back to a web store URL
 * through openLink.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import java.security.SecureRandom

/**
 * 跳转到第三方网页
 */
internal object AppLinkHelper {
    fun openInThirdPartyBrowser(context: Context, link: String): Boolean {
        // The fixed URL is resolved only to find which packages handle web links; the real link is
        // used later in the explicit intent.
        val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"))
        // MATCH_ALL on API 23 and up returns every handler, not only the default, so the loop sees
        // the full list.
        val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.packageManager
                .queryIntentActivities(targetIntent, PackageManager.MATCH_ALL)
                .ifEmpty { emptyList<ResolveInfo>() }
        } else {
            context.packageManager
                .queryIntentActivities(targetIntent, 0)
                .ifEmpty { emptyList<ResolveInfo>() }
        }
        var defaultPackageName = ""
        for (resolveInfo in resolveInfos) {
            val packageName = resolveInfo.activityInfo.packageName
            // The one hard-coded package is skipped, and the first other handler in query order
            // wins.
            if (packageName != "com.android.vending") {
                defaultPackageName = packageName
                break
            }
        }
        // If the list is empty or holds only the skipped package, the method returns false without
        // launching anything.
        if (defaultPackageName.isEmpty()) {
            return false
        }
        val intent = try {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Setting the package makes the intent explicit, so it goes straight to the chosen
                // handler.
                setPackage(defaultPackageName)
            }
        } catch (e: Exception) {
            e.message
            return false
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.message
            return false
        }
        return true
    }

    /**
     * A null or empty link returns false; otherwise any handler may take it, and if none exists
     * startActivity throws and the method returns false.
     */
    fun openLink(context: Context, link: String?): Boolean {
        if (link.isNullOrEmpty()) {
            return false
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Builds three letters, two even digits and one symbol, shuffles them, and appends the device
     * identifier unshuffled. Example: letters k, a and p, digits 4 and 0 and symbol + might
     * shuffle to "a4+kp0" before the identifier.
     */
    fun generateRandomCode(): String {
        val random = SecureRandom()
        // 用于存储拼接后的卡密
        val cardKeyList = mutableListOf<String>()
        // 添加随机字母 3 个
        val str = "qazxswedcvfrtgbnhyujmkiolpmnbvcxzasdfghjklpoiuytrewq"
        for (i in 0 until 3) {
            val randomIndex = random.nextInt(str.length)
            cardKeyList.add(str[randomIndex].toString())
        }
        // 随机的数字
        val num1 = random.nextInt(9)
        val num2 = random.nextInt(9)
        // 确保随机数字不为奇数
        val evenNum1 = if (num1 % 2 != 0) num1 + 1 else num1
        val evenNum2 = if (num2 % 2 != 0) num2 + 1 else num2
        // 将数字追加到结果中
        cardKeyList.add(evenNum1.toString())
        cardKeyList.add(evenNum2.toString())
        // 添加随机符号
        val str2 = "*-+"
        val randomIndex2 = random.nextInt(str2.length)
        cardKeyList.add(str2[randomIndex2].toString())
        val list = mutableListOf<String?>()
        // Repeatedly draws a random remaining piece and removes it, so each of the six pieces
        // appears exactly once in a random order.
        while (cardKeyList.isNotEmpty()) {
            val randomIndex3 = random.nextInt(cardKeyList.size)
            list.add(cardKeyList[randomIndex3])
            cardKeyList.removeAt(randomIndex3)
        }
        // 添加设备的唯一标识码
        val uuid = DeviceInfo.getDeviceUuid()
        // The identifier is added after the shuffle, so it always stays whole at the end of the
        // code.
        list.add(uuid)
        val result = list.joinToString("")
        // 随机打乱后的字符与设备标识拼接后的卡密
        return result
    }

    /**
     * 打开市场应用详情
     */
    fun openAppInStore(context: Context, pkg: String) {
        try {
            val intent = Intent()
            intent.data = Uri.parse("market://details?id=$pkg")
            intent.action = Intent.ACTION_VIEW
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no app handles market: URIs, startActivity throws and the catch retries with the
            // web URL; openLink absorbs any failure of that retry.
            context.startActivity(intent)
        } catch (e: Exception) {
            //市场不存在
            openLink(context, "https://play.google.com/store/apps/details?id=$pkg")
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        if (packageName.isEmpty()) {
            return false
        }
        return try {
            // 尝试获取包信息，如果此过程抛出 NameNotFoundException 则包未安装
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 解析开发复制码
     * 前6位恰有3个字母且数字之和为偶数时返回其后的内容，以“dev_copy_qz_”开头时去掉该前缀，否则返回空串
     */
    fun parseDevCopyCode(s: String?): String {
        // Stays empty unless one of the two formats matches, so null or non-matching input returns
        // an empty string.
        var emptyString: String = ""
        s?.let {
            var hasValueCount: Int = 0
            var hasValueBoolean: Boolean = false
            // 检测前6位是否符合开发复制码格式
            if (s.isNotEmpty() && it.length >= 6) {
                // Example: for "ab2c4!REST" the prefix "ab2c4!" has three letters and its digits
                // sum to 2 + 4 = 6, so the result is "REST". "ab1c35x" fails because 1 + 3 + 5 is
                // odd.
                val prefixStr = s.substring(0, 6)
                // 字母
                val pattern = Regex("[a-zA-Z]")  // 使用字符类定义字母范围
                // 数字
                val pattern2 = Regex("\\d")  // \d 等价于 [0-9]
                // Only ASCII a-z and A-Z count as letters, and each digit is summed on its own, so
                // "12" adds 3, not 12.
                hasValueCount = pattern.findAll(prefixStr).count()
                // 计算所有匹配项的数字部分的累加和
                val sum = pattern2.findAll(prefixStr).sumOf { it.value.toInt() }
                // 判断文本内是否刚好有3个字母且数字相加为偶数
                hasValueBoolean = hasValueCount == 3 && sum % 2 == 0
            }
            if (hasValueBoolean) {
                emptyString = s.substring(6, s.length)
            } else {
                // The prefix check runs only when the first format fails, and replace then removes
                // every occurrence of that text, not only the leading one.
                if (s.startsWith("dev_copy_qz_") == true) {
                    emptyString = s.replace("dev_copy_qz_", emptyString)
                }
            }
        }
        return emptyString
    }

}
