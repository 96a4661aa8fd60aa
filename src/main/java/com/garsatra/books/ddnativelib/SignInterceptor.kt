/*
 * Signs each outgoing OkHttp request. It gathers query parameters, form or multipart fields, and
 * top-level JSON body fields into one map, then sorts them by name. It builds a text from the
 * scheme, host, path and joined pairs, followed by the current epoch seconds and the native key.
 * The uppercase MD5 hex of that text goes to the native sign function, whose result is added as
 * header "ds", with the seconds as "dt". If either step yields a blank result, the original
 * request proceeds unsigned.
 */
package com.garsatra.books.ddnativelib

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.TreeMap

public class SignInterceptor : Interceptor {

    object ParamFormatter: (Pair<String, String>) -> CharSequence {
        override fun invoke(pair: Pair<String, String>): CharSequence {
            // Values are used as they were collected, already percent-encoded where the source was
            // encoded, and are not encoded again here.
            return pair.first + "=" + pair.second
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response
    {
        val request = chain.request()
        // Whole seconds; the same value is signed and sent as "dt", so both must stay in step.
        val time = System.currentTimeMillis() / 1000
        val queryMap = mutableMapOf<String, String>()
        // Query parameters; a repeated name keeps its last value. The value is all after the first
        // equals sign, empty when there is none.
        request.url.toString().split("?").let {
            // Without a "?", there is a single element and no query parameters are read. For
            // example, "a=1&b&a=3" gives a=3 and b="".
            if (it.size > 1) {
                it[1].split("&").filter { it.isNotEmpty() }.forEach { param ->
                    queryMap[param.split("=", limit = 2)[0]] = param.split("=", limit = 2).getOrElse(1) { "" }
                }
            }
        }


        val formMap = mutableMapOf<String, String>()
        request.body.let {
            if (it is FormBody) {
                for (i in 0 until it.size)
                {
                    // Encoded names and values are taken, so form fields are signed in
                    // percent-encoded form.
                    formMap[it.encodedName(i)] = it.encodedValue(i)
                }
            }
            else if (it is MultipartBody) {
                it.parts.forEach { part ->
                    when (val headerValue = part.headers?.value(0)) {
                        null -> return@forEach
                        else -> headerValue.replace(" ", "").replace("\"", "").split(";").let {
                            when (it.size) {
                                2 -> {
                                    // The field name maps to the part's body text, read only when
                                    // its length is under 1024. An unknown length, reported as -1,
                                    // also passes.
                                    if (it[1].split("=").size > 1 && part.body.contentLength() < 1024) {
                                        val k = it[1].split("=")[1]
                                        formMap[k] = Buffer().apply { part.body.writeTo(this) }.readUtf8()
                                    }
                                }
                                3 -> {
                                    // With three segments, the name maps to the third segment's
                                    // value instead of the part's body.
                                    var k = if (it[1].split("=").size > 1) { it[1].split("=")[1] } else { "" }
                                    var v = if (it[2].split("=").size > 1) { it[2].split("=")[1] } else { "" }
                                    formMap[k] = v
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }


        if (request.body != null) {
            try {
                if (request.body !is FormBody && request.body !is MultipartBody) {
                    val requestBuffer = Buffer().apply {
                        request.body?.writeTo(this)
                    }.readUtf8()
                    // Values are URL-encoded to match encoded form values. A body that is not a
                    // JSON object throws, is printed, and adds no fields.
                    JSONObject(requestBuffer)?.let {
                        for (i in it.keys()) {
                            formMap[i] = URLEncoder.encode("${it.getString(i)}", "UTF-8")
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }



        val paramList = mutableMapOf<String, String>().apply {
            putAll(queryMap)
            // Body fields go in second, so they replace query parameters that have the same name.
            putAll(formMap)
        }
        // TreeMap orders names by natural string order, so the signature does not depend on the
        // order of the parameters.
        val sortParams = TreeMap(paramList)

        val signText = (request.url.scheme + "://" + request.url.host + request.url.encodedPath) + sortParams.map {
            Pair(it.key, it.value)
        }.joinToString("&", postfix = "$time+${DDNativeLib.key()}", transform = ParamFormatter)


        fun getSign(data: String?) = if (data.isNullOrEmpty()) null else {
            val md5 = MessageDigest.getInstance("MD5")
            val byteArr = md5.digest(data.toByteArray())
            val strBuf = StringBuilder()
            for (b in byteArr) {
                // Setting bit 8 and dropping the first digit keeps a leading zero, so 0x0a becomes
                // "10a", then "0a".
                strBuf.append(Integer.toHexString((b.toInt() and 0xff) or 0x100).substring(1, 3))
            }
            strBuf.toString()
        }

        val signkey = getSign(signText)?.uppercase()

        if (signkey.isNullOrBlank()) {
            return chain.proceed(request)
        }

        val sign = DDNativeLib.sign(signkey)
        if (sign.isNullOrBlank()) {
            return chain.proceed(request)
        }


        val requestSign = request.newBuilder()
            .addHeader("ds", sign)
            .addHeader("dt", time.toString())
            .build()

        return chain.proceed(requestSign)
    }
}
