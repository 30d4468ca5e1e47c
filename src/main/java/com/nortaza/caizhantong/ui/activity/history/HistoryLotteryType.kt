/*
 * Immutable value describing one lottery type, with separate id and request type strings.
 */
package com.nortaza.caizhantong.ui.activity.history

data class HistoryLotteryType(
    val id: String,
    val requestType: String,
    val name: String,
    val category: String,
    val example: String
)
