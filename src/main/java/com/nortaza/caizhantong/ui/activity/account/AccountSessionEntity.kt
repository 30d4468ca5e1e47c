/*
 * Holds one login session of an account, built from a JSON object, and maps its client type code
 * to a display label, with a fallback label for unknown codes.
 */
package com.nortaza.caizhantong.ui.activity.account

import org.json.JSONObject

data class AccountSessionEntity(
    val sessionId: String,
    val deviceName: String,
    val clientType: String,
    val appVersion: String,
    val osVersion: String,
    val ipAddress: String,
    val lastSeenAt: Long,
    val current: Boolean
) {
    /**
     * Missing keys fall back to org.json defaults (empty string, 0, false), while a blank device
     * name or IP address is replaced by a fixed placeholder text.
     */
    constructor(json: JSONObject) : this(
        sessionId = json.optString("sessionId"),
        deviceName = json.optString("deviceName").ifBlank { "旧版登录会话" },
        clientType = json.optString("clientType"),
        appVersion = json.optString("appVersion"),
        osVersion = json.optString("osVersion"),
        ipAddress = json.optString("ipAddress").ifBlank { "未记录" },
        lastSeenAt = json.optLong("lastSeenAt"),
        current = json.optBoolean("current")
    )

    fun clientLabel(): String = when (clientType) {
        "web_merchant" -> "寻宝蟾商家版 Web"
        "android_user" -> "寻宝蟾 Android"
        "web_user" -> "寻宝蟾 Web"
        "android_merchant" -> "寻宝蟾商家版 Android"
        else -> "旧版客户端"
    }
}
