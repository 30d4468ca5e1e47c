/*
 * Handles three click actions on the history search screen, chosen by the mode passed to the
 * constructor: close the screen, search stored draw records for the typed numbers, or refresh
 * history data. A search checks the query, loads the stored records for the current lottery type
 * and sorts them oldest first. It then scores every record against the parsed numbers and keeps
 * the matches. The matches are written into the activity's list adapter, with a count in the
 * status text.
 */
package app.history

import L5.r_2
import android.view.View
import app.data.StoreGrowthRepository
import app.storage.HistoryStorage
import app.util.ToastUtil
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord
import com.nortaza.caizhantong.ui.activity.history.HistorySearchActivity

/**
 * The mode decides the action: 0 closes the activity, 1 runs a search, and any other value starts
 * a history update.
 */
class HistorySearchClickListener(private val activity: HistorySearchActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                val rawQuery = activity.binding.searchInput.text?.toString()?.trim().orEmpty()

                val doubleColorSet = SupportedTypeIds.ids
                val currentTypeId = activity.lotteryType.id

                // The check runs before storage is read, so a bad query only shows a toast and
                // leaves the status text and list as they are.
                val validationError = run {
                    val splitParts = rawQuery.split("+", limit = 2)
                    val explicitPlus = rawQuery.contains("+")
                    val frontInput = BallNumberFormatter.parseNumbers(splitParts.getOrNull(0) ?: "")
                    val backInput = if (explicitPlus) BallNumberFormatter.parseNumbers(splitParts.getOrNull(1) ?: "") else emptyList<Int>()

                    if (currentTypeId in doubleColorSet) {
                        // Types in SupportedTypeIds only look at the part before any plus sign, so
                        // a back-zone query is ignored for them.
                        if (frontInput.size < 3) "请输入至少3个号码" else null
                    } else {
                        when {
                            frontInput.isEmpty() && backInput.isEmpty() -> "请输入要查询的号码"
                            // An empty front part passes here when the back part has numbers, so a
                            // query such as a plus sign followed by back numbers searches only the
                            // back zone.
                            !frontInput.isEmpty() && frontInput.size < 3 -> "前区至少输入3个号码"
                            else -> null
                        }
                    }
                }
                if (validationError != null) {
                    ToastUtil.showToast(validationError)
                    return
                }

                HistoryStorage.loadRecords(activity.lotteryType.id).let { records ->
                    if (records.isEmpty()) {
                        activity.binding.statusText.text = "请先更新${activity.lotteryType.name}历史数据"
                        return
                    }
                    activity.binding.statusText.text = "正在匹配..."
                    val lotteryId = activity.lotteryType.id
                    val sorted = records.sortedWith(
                        Comparator<HistoryRecord> { lhs, rhs ->
                            val dateCmp = lhs.date.compareTo(rhs.date)
                            if (dateCmp != 0) dateCmp else lhs.issue.compareTo(rhs.issue)
                        }
                    )

                    // Pre-build (issue_date → position) map for O(1) position lookup
                    val positionMap = sorted.mapIndexed { index, record ->
                        "${record.issue}_${record.date}" to index
                    }.toMap()

                    // The back part is null when there is no plus sign, which tells "no back
                    // query" apart from an empty back part after a plus sign.
                    val (frontRaw, backRaw) = rawQuery.split("+", limit = 2).let {
                        it.getOrNull(0) to if (rawQuery.contains("+")) it.getOrNull(1) ?: "" else null
                    }
                    val doubleColorTypes = SupportedTypeIds.ids
                    val frontInput = BallNumberFormatter.parseNumbers(frontRaw ?: "")
                    val backInput: List<Int> = if (rawQuery.contains("+")) @Suppress("UNCHECKED_CAST") (BallNumberFormatter.parseNumbers(backRaw ?: "") as List<Int>) else emptyList()

                    val results = sorted.mapNotNull { record ->
                        val matchResult: HistoryMatch? = if (lotteryId in doubleColorTypes) {
                            if (frontInput.isEmpty() || frontInput.size < 3) {
                                null
                            } else {
                                // Finds the first offset where the record's front numbers hold the
                                // query's first windowSize numbers in order, side by side, or -1
                                // if none. Example: front [3,8,12,20,25] and input [8,12,20] give
                                // windowSize 3 and lastStart 2, and the match is found at i = 1.
                                val startIndex = run {
                                    val windowSize = Math.min(frontInput.size, record.frontNumbers.size)
                                    val lastStart = record.frontNumbers.size - windowSize
                                    if (lastStart < 0) return@run -1
                                    var found = -1
                                    for (i in 0..lastStart) {
                                        var match = true
                                        for (j in 0 until windowSize) {
                                            if (record.frontNumbers.get(i + j) != frontInput.get(j)) {
                                                match = false
                                                break
                                            }
                                        }
                                        if (match) {
                                            found = i
                                            break
                                        }
                                    }
                                    found
                                }
                                if (startIndex >= 0) {
                                    val windowSize = Math.min(frontInput.size, record.frontNumbers.size)
                                    // The matched positions become the front highlight. The score
                                    // is the window length plus 10 for any id other than "pl5", so
                                    // the example above scores 3 + 10 = 13.
                                    HistoryMatch(record.copy(highlightFront = (startIndex until startIndex + windowSize).toSet()), windowSize + if (!lotteryId.equals("pl5")) 10 else 0)
                                } else null
                            }
                        } else {
                            // A query with no plus sign always counts as a front query, even if it
                            // parsed to nothing.
                            val hasFront = !rawQuery.contains("+") || frontInput.isNotEmpty()
                            val hasBack = rawQuery.contains("+") && backInput.isNotEmpty()

                            if (!hasFront && !hasBack) {
                                null
                            } else {
                                val matchedFront = HashSet<Int>()
                                val matchedBack = HashSet<Int>()
                                var frontHits = 0

                                // Front numbers need at least 3 hits
                                if (hasFront) {
                                    record.frontNumbers.forEachIndexed { idx, num ->
                                        if (num in frontInput) { matchedFront += idx; frontHits++ }
                                    }
                                    // Returning from mapNotNull with null drops this record from
                                    // the results.
                                    if (frontHits < 3) return@mapNotNull null
                                }

                                // Without a front query, at least one back hit is needed
                                var backHits = 0
                                if (hasBack) {
                                    record.backNumbers.forEachIndexed { idx, num ->
                                        if (num in backInput) { matchedBack += idx; backHits++ }
                                    }
                                    // A back miss only drops the record when there is no front
                                    // query. With a front query, back hits add to the score but
                                    // are not required.
                                    if (hasFront == false && backHits <= 0) return@mapNotNull null
                                }

                                // Front 10x weight for scoring
                                val frontScore = frontHits * 10
                                val backScore = backHits * 3
                                val excessFrontInput = Math.max(0, frontInput.size - 3)
                                // Example: 5 front numbers entered, 4 front hits and 1 back hit
                                // give 40 + 3 + 2 = 45, so front hits outweigh back hits.
                                val score = frontScore + backScore + excessFrontInput
                                HistoryMatch(record.copy(highlightFront = matchedFront, highlightBack = matchedBack), score)
                            }
                        }

                        // Inject the distance from the newest record (0 = newest), from its
                        // chronological position
                        matchResult?.let {
                            // The key is built the same way as in positionMap. If two records
                            // share issue and date, toMap keeps the later index for both.
                            val origIdx = positionMap["${it.record.issue}_${it.record.date}"] ?: 0
                            // Records are sorted oldest first, so with 10 records the one at index
                            // 7 gets distance 10 - 1 - 7 = 2, and the newest gets 0.
                            HistoryMatch(it.record.copy(distanceFromLatest = sorted.size - 1 - origIdx), it.score)
                        }
                    }.sortedWith(compareByDescending<HistoryMatch> { it.score }.thenByDescending { it.record.date }.thenByDescending { it.record.issue }).map { it.record }

                    // Update list with new data
                    (activity.recordAdapter.value as HistoryRecordAdapter).let { adapter ->
                        adapter.records.clear()
                        // The adapter's own list is changed in place, and notifyDataSetChanged
                        // then redraws every row.
                        adapter.records.addAll(results)
                        adapter.notifyDataSetChanged()
                    }
                    activity.binding.statusText.text = "共匹配 ${results.size} 条"
                }
            }
            else -> {
                activity.scheduleLoadingHide()
                activity.binding.statusText.text = "正在更新历史数据..."
                // The status text is set before updateHistory is called, and
                // HistoryActivityCallback gets the activity with the value 1.
                StoreGrowthRepository(activity, activity.viewModel).updateHistory(activity.lotteryType, HistoryActivityCallback(activity, 1), r_2(4, activity))
            }
        }
    }
}
