/*
 * Holds one issue's result split into front and back numbers, formats it as text for display and
 * serializes it to JSON.
 */
package com.nortaza.caizhantong.ui.activity.history

import app.history.BallNumberFormatter
import org.json.JSONArray
import org.json.JSONObject

data class HistoryRecord(
    val issue: String,
    val date: String,
    val year: String,
    val frontNumbers: List<Int>,
    val backNumbers: List<Int>,
    val backTextNumbers: List<String> = emptyList(),
    val typeId: String,
    val distanceFromLatest: Int = -1,
    val highlightFront: Set<Int> = emptySet(),
    val highlightBack: Set<Int> = emptySet()
) {
    fun numberText(): String {
        val front = frontNumbers.joinToString(" ") { BallNumberFormatter.formatNumber(it, typeId) }
        // The numeric and text back numbers are joined with a space and then trimmed, so either
        // list may be empty; if both are empty, only the front numbers are returned, with no plus
        // sign.
        val back = "${backNumbers.joinToString(" ") { BallNumberFormatter.formatNumber(it, typeId) }} ${backTextNumbers.joinToString(" ")}".trim()
        return if (back.isEmpty()) front else "$front + $back"
    }

    /**
     * The distance and highlight fields are not written.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("issue", issue)
        put("date", date)
        put("year", year)
        put("typeId", typeId)
        put("frontNumbers", JSONArray(frontNumbers))
        put("backNumbers", JSONArray(backNumbers))
        put("backTextNumbers", JSONArray(backTextNumbers))
    }
}
