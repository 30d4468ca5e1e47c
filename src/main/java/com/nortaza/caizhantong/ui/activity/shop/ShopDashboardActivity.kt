/*
 * Runs the merchant owner's dashboard screen, with a home tab of visit summaries and feature
 * entries and a "mine" tab whose panel is built in code. On first show and on resume,
 * fetchOwnerContext loads the owner flag, role, permission set, membership flag, unread count and
 * store. It skips a repeat load for the same token within 10 seconds. A successful load then calls
 * loadDashboard for the summary numbers and the unread count. Cached data from ShopPreviewCache
 * fills the screen before any network reply arrives. Every feature entry checks ownerVerified and
 * permissions, so a context load must succeed before entries open anything.
 */
package com.nortaza.caizhantong.ui.activity.shop

import app.util.LoginState
import app.base.BaseActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ActivityCompat
import databinding.ActivityShopDashboardBinding
import app.dialog.CustomDialog
import app.entity.EntityFactory
import app.image.LotteryUtils
import androidx.core.view.ViewCompat
import app.message.ui.NotificationScheduler
import app.store.ShopDashboardAction
import app.store.ShopPreviewCache
import app.store.StoreBrandContext
import app.util.InsetsPaddingListener
import app.util.PrefsStore
import app.util.ToastUtil
import app.util.UiFactory
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import com.nortaza.caizhantong.R
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivity
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity
import com.nortaza.caizhantong.ui.activity.alvalia.MerchantSportsHubActivity
import org.json.JSONObject
import androidx.lifecycle.LiveData
import app.account.ViewUtil
import app.network.RequestHelper
import com.nortaza.caizhantong.http.DataBean
import java.util.TreeMap

class ShopDashboardActivity : BaseActivity() {
    val binding by lazy { ActivityShopDashboardBinding.inflate(layoutInflater) }
    override fun createContentView() = binding.root
    override fun getStatusBarView() = binding.topStrip
    private var initialPromptShown = false
    /**
     * Set on first visibility so that every later onResume asks fetchOwnerContext for a throttled
     * reload.
     */
    @JvmField var needsReload = false
    private var notificationSettingsPending = false
    /**
     * Summary period in days, either 1 or 7. It picks the cache key summary_<days> and the days
     * parameter sent by loadDashboard.
     */
    @JvmField var selectedDays = 1
    @JvmField var isMerchantMember = false
    /**
     * Incremented for each summary request. A response whose captured number no longer matches is
     * stale and is dropped.
     */
    @JvmField var requestSeq = 0
    /**
     * True while a context request is in flight. A forced call made during that time only sets
     * refreshPending, so at most one request runs at a time.
     */
    @JvmField var contextLoading = false
    @JvmField var refreshPending = false
    /**
     * Token of the last successful context load. It is cleared on error so that the next unforced
     * call is not throttled.
     */
    @JvmField var lastToken = ""
    @JvmField var lastContextLoadTime = 0L
    @JvmField var ownerVerified = false
    @JvmField var ownerRole = ""
    /**
     * Permission codes from the context response. Blank entries are dropped, and the set is empty
     * until the first successful load, which denies every permission-gated entry.
     */
    @JvmField var permissions = emptySet<String>()
    /**
     * Fingerprint of the inputs used for the last mine panel build. refreshMinePanel rebuilds only
     * when it changes, and clearing it forces a rebuild.
     */
    private var lastMinePanelKey = ""
    /**
     * Starts as null, so the first bindStoreProfile call always passes the change check, even when
     * the URL is empty.
     */
    private var currentAvatarUrl: String? = null
    @JvmField var storeInfo: StoreBrandContext? = null
    @JvmField var currentTab = DEFAULT_TAB
    @JvmField var unreadCount = 0

    override fun onFirstVisible() {
        needsReload = true
        fetchOwnerContext(false)
    }

    override fun onContentReady() {
        // ============ 沉浸式 ============
        val bottomBar = binding.actionBottomBar
        // Extra bottom inset for the action bar: 54 dp converted with the screen density, so a
        // density of 3.0 gives about 162 pixels. The listener receives this value together with
        // the bar's original bottom padding.
        val bottomExtra = EntityFactory.roundToInt(54 * bottomBar.resources.displayMetrics.density)
        val paddingBottom = bottomBar.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(bottomBar, InsetsPaddingListener(paddingBottom, bottomExtra))
        ViewCompat.requestApplyInsets(bottomBar)

        binding.root.alpha = 1f
        binding.permissionBanner.visibility = View.GONE
        
        // An "open_tab" extra of "mine" opens tab 1 directly; any other value opens the home tab.
        setCurrentTab(if(intent.getStringExtra("open_tab") == "mine") 1 else DEFAULT_TAB)
        LotteryUtils.bindUserProfile(
            binding.avatarImage,
            binding.avatarText,
            R.drawable.user_icon
        )
        updateTabStyles()
        binding.storeAvatarFrame.clipToOutline = true
        // Every later preview update refreshes only the store avatar, not the name, region or
        // numbers.
        ShopPreviewCache.updates.observe(this) { update ->
            bindStoreProfile(update as JSONObject?)
        }
        val update = ShopPreviewCache.getCachedPreview()
        if (update != null) {
            binding.storeName.text = update.optString("name")
            binding.storeRegion.text = update.optString("domain")
            bindStoreProfile(update)
            // The cached preview is shown immediately with a notice that syncing continues; a
            // successful loadDashboard later overwrites the notice.
            binding.storeNotice.text = "显示上次数据，正在后台同步"
            unreadCount = update.optInt("unread", 0)
            // Counts above 99 are capped in the label, so 150 shows as "99+".
            binding.entryMessageBadge.text = "${if (unreadCount > 99) "99+" else unreadCount}条未读"
            // The message entry appears only on the home tab with at least one unread item. The
            // same rule is repeated wherever unreadCount changes.
            binding.entryMessage.visibility = if (currentTab != DEFAULT_TAB || unreadCount <= 0) View.GONE else View.VISIBLE
            
            // The cache holds each period's summary under summary_<days>; "summary" is the 7-day one.
            val summary = update.optJSONObject("summary_$selectedDays")
            if (summary != null) {
                binding.merchantViewsValue.text = summary.optLong("views").toString()
                binding.merchantActionsValue.text = summary.optLong("toolActions").toString()
                binding.merchantInfoRecordsValue.text = summary.optLong("contentRecords").toString()
            }
        }
    }

    /**
     * Wires every entry to one of the gated openers. Several views share a label, and each label's
     * permission is resolved in openFeature.
     */
    override fun onPrepareLayout() {
        binding.recentSevenDaysTab.setOnClickListener { switchSummaryPeriod(7) }
        binding.todayTab.setOnClickListener { switchSummaryPeriod(1) }
        binding.entryMessage.setOnClickListener { openMessageCenter() }
        binding.storeEntry.setOnClickListener { openFeature("profile") }
        binding.entryDataCenter.setOnClickListener { openFeature("data") }
        binding.entryAudience.setOnClickListener { openFeature("audience") }
        binding.entryContent.setOnClickListener { openFeature("content") }
        binding.entryDecorationShare.setOnClickListener { openFeature("decor") }
        binding.merchantViewDetail.setOnClickListener { openFeature("data") }
        binding.entryQuickTools.setOnClickListener { openFeature("share") }
        binding.subscriptionSettings.setOnClickListener { openFeature("settings") }
        binding.enableNotification.setOnClickListener { openMessageCenter() }
        binding.permissionOpen.setOnClickListener { openMessageCenter() }
        binding.manageUser.setOnClickListener { openFeature("audience") }
        binding.manageGift.setOnClickListener { openFeature("share") }
        binding.manageCoupon.setOnClickListener { openFeature("decor") }
        binding.manageServer.setOnClickListener { openFeature("audience") }
        binding.merchantContentRecord.setOnClickListener { openFeature("content") }
        binding.merchantPostEditor.setOnClickListener { openFeature("post_editor") }
        binding.merchantProfileCenter.setOnClickListener { openFeature("profile") }
        binding.merchantDiagnosisCenter.setOnClickListener { openFeature("data") }
        binding.merchantViewRecord.setOnClickListener { openFeature("data") }
        binding.merchantInfoMaterial.setOnClickListener { openStoreMaterialCenter() }
        binding.merchantStoreDecoration.setOnClickListener { openFeature("decor") }
        binding.merchantUserPersonalization.setOnClickListener { openFeature("settings") }
        binding.merchantDashboardEntry.setOnClickListener { openFeature("share") }
        binding.merchantStoreCoupon.setOnClickListener { openFeature("decor") }
        binding.merchantSportsEntry.setOnClickListener { openSportsHub() }
        binding.merchantShareStoreEntry.setOnClickListener { openStoreShare() }
        // This entry starts hidden even though it still gets a click listener.
        binding.merchantLocalizationEntry.visibility = View.GONE
        binding.merchantLocalizationEntry.setOnClickListener { openFeature("settings") }
        binding.merchantLicensePanel.setOnClickListener { openFeature("profile") }
        binding.merchantAuditCenter.setOnClickListener { openFeature("content") }
        binding.merchantDataPanel.setOnClickListener { openFeature("data") }
        binding.merchantCustomerPanel.setOnClickListener { openFeature("audience") }
        binding.merchantSettingsPanel.setOnClickListener { openFeature("settings") }
        binding.navHome.setOnClickListener { setCurrentTab(0) }
        binding.navAudience.setOnClickListener { openFeature("audience") }
        binding.navCenter.setOnClickListener { openFeature("share") }
        binding.navContent.setOnClickListener { openFeature("decor") }
        binding.navMine.setOnClickListener { setCurrentTab(1) }
    }

    /**
     * Switches the summary period between today (1) and the last seven days (7). The cached
     * numbers are shown at once, then a fresh request is made.
     */
    fun switchSummaryPeriod(days: Int) {
        // The membership check comes before the equality check, so a non-member tapping the
        // seven-day tab always sees the toast, even if that tab is already selected.
        if (days > 1 && !isMerchantMember) {
            ToastUtil.showToast("多日访问数据为店铺会员功能")
            return
        }
        // Tapping the tab that is already selected does nothing and sends no request.
        if (selectedDays == days) return
        selectedDays = days
        updateTabStyles()
        
        // 切换 Tab 时立即从缓存加载对应总结
        val update = ShopPreviewCache.getCachedPreview()
        // If the cache has no entry for this period, the previous period's numbers stay visible
        // until loadDashboard answers.
        val summary = update?.optJSONObject("summary_$days")
        if (summary != null) {
            binding.merchantViewsValue.text = summary.optLong("views").toString()
            binding.merchantActionsValue.text = summary.optLong("toolActions").toString()
            binding.merchantInfoRecordsValue.text = summary.optLong("contentRecords").toString()
        }
        
        loadDashboard()
    }

    /**
     * Highlights the tab whose day count equals selectedDays, giving it blue text and a white
     * rounded background; the other tab gets grey text and no background.
     */
    fun updateTabStyles() {
        listOf(7 to binding.recentSevenDaysTab, 1 to binding.todayTab).forEach { (days, button) ->
            val selected = selectedDays == days
            button.isSelected = selected
            button.setTextColor(if (selected) Color.parseColor("#1D4ED8") else Color.parseColor("#64748B"))
            button.background = if (selected) UiFactory.createRoundedBackground(this, 6, "#FFFFFF", null) else null
        }
    }

    /**
     * force bypasses the 10-second throttle but not the in-flight guard. A forced call during a
     * load is remembered and replayed once that load finishes.
     */
    fun fetchOwnerContext(force: Boolean) {
        // 未登录时直接跳转登录页
        if (!LoginState.syncLoginFlag()) {
            forceLogin("请先登录商家账号")
            return
        }
        
        // The token is read before the request so the reply can be checked against it; a changed
        // token means the reply belongs to a different session.
        val token = PrefsStore.getString("TOKEN")
        if (contextLoading) {
            if (force) refreshPending = true
            return
        }
        // Example: with the same token and a load 4 seconds ago, an unforced call returns; after
        // 10 seconds, or with a new token, it loads again.
        if (!force && token == lastToken && System.currentTimeMillis() - lastContextLoadTime < CONTEXT_REFRESH_INTERVAL_MS) return
        
        contextLoading = true
        (ViewUtil.createViewModel(requestHelper, "/api/store/owner/context") as LiveData<DataBean>).observe(
            this
        ) { response ->
            contextLoading = false
            val errno = response.code
            val errmsg = response.msg
            val data = response.data

            // The pending flag is consumed on every reply, but it triggers a new load only at the
            // end of the success path. An error or token change drops it, and a token change
            // starts its own forced load.
            val next = if (refreshPending) {
                refreshPending = false
                true
            } else false

            if ((response.code != 0)) {
                // Codes -116 and 401 are treated as an expired session. The redirect happens only
                // if the local login flag is still set, so an earlier logout is not redirected
                // twice.
                if (errno == -116 || errno == 401) {
                    if (LoginState.syncLoginFlag()) forceLogin("登录已过期，请使用商家账号重新登录")
                }
                // Clearing both keys makes the next unforced call reload and the next mine-tab
                // visit rebuild its panel. lastContextLoadTime is left untouched.
                lastToken = ""
                lastMinePanelKey = ""
                binding.storeNotice.text = "$errno: $errmsg"
                return@observe
            }

            // The token changed while the request was in flight, so this reply is discarded and a
            // forced load runs for the new token.
            if (token != PrefsStore.getString("TOKEN")) {
                lastToken = token
                lastMinePanelKey = ""
                fetchOwnerContext(true)
                return@observe
            }

            lastToken = token
            lastContextLoadTime = System.currentTimeMillis()
            ownerVerified = data.optBoolean("isOwner", false)
            ownerRole = data.optString("role")
            // Example: ["data_view", "", "tools_use"] becomes {data_view, tools_use}.
            permissions = data.optJSONArray("permissions")?.let { arr ->
                (0 until arr.length()).mapNotNull { idx -> arr.optString(idx).takeIf { it.isNotBlank() } }.toSet()
            } ?: emptySet()

            // Membership is on only when the value is exactly 1; a missing field reads as 0.
            isMerchantMember = data.optInt("subscriptionActive", 0) == 1
            unreadCount = data.optInt("unreadCount", 0)
            binding.entryMessageBadge.text = "${if (unreadCount > 99) "99+" else unreadCount}条未读"
            binding.entryMessage.visibility = if (currentTab != DEFAULT_TAB || unreadCount <= 0) View.GONE else View.VISIBLE

            val store = data.optJSONObject("store")
            if (store != null) {
                storeInfo = StoreBrandContext(
                    store.optString("slug"),
                    store.optString("name"),
                    store.optString("avatarText"),
                    store.optString("avatarUrl"),
                    store.optString("region")
                )
                // storeInfo is replaced only when a store object is present, so a reply without
                // one keeps the previous store.
                bindStoreProfile(store)
            }

            // The panel and tab are refreshed before the owner check, so the screen reflects this
            // reply even when the next step redirects to login.
            refreshMinePanel()
            setCurrentTab(currentTab)

            // forceLogin finishes this activity, so neither the notification scheduling nor the
            // dashboard load runs for a non-owner.
            if (!ownerVerified) {
                forceLogin("请使用商家账号登录")
                return@observe
            }

            NotificationScheduler.scheduleAll(applicationContext)
            // A pending forced refresh replaces the dashboard load; that refresh ends in
            // loadDashboard itself if it succeeds.
            if (next) fetchOwnerContext(true) else loadDashboard()
        }
    }

    /**
     * Shows the message, clears the session only if the login flag is still set, then starts
     * merchant login in a new, cleared task and finishes this screen.
     */
    fun forceLogin(message: String) {
        ToastUtil.showToast(message)
        if (LoginState.syncLoginFlag()) {
            LoginState.clearSession()
        }
        val intent = Intent(this, PhoneLoginActivity::class.java).putExtra("merchant_login", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Back first returns from the mine tab to home; from home it sends the task to the background
     * instead of finishing.
     */
    override fun onBackPressed() {
        if (currentTab != 0) {
            setCurrentTab(0)
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Storing the new intent means later intent reads see its extras instead of the launch
            // intent's.
            setIntent(intent)
            if (intent.getStringExtra("open_tab") == "mine") setCurrentTab(1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != NOTIFICATION_PERMISSION_REQUEST) return
        // An empty result array, as when the request is interrupted, counts as a denial because
        // firstOrNull returns null.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("通知权限未开启，可从消息通知入口再次开启")
            return
        }
        NotificationScheduler.scheduleAll(applicationContext)
        ToastUtil.showToast("经营通知已开启")
    }

    /**
     * Notifications are rescheduled on every resume, whether or not a settings round trip is
     * pending.
     */
    override fun onResume() {
        super.onResume()
        NotificationScheduler.scheduleAll(applicationContext)
        // Set by requestNotificationPermission before it opens the system settings. Returning here
        // checks whether the user turned notifications on there.
        if (notificationSettingsPending) {
            notificationSettingsPending = false
            if (isNotificationEnabled()) {
                NotificationScheduler.scheduleAll(applicationContext)
                ToastUtil.showToast("经营通知已开启")
            }
        }
        // The prompt runs once per activity instance and only when logged in. The 650 ms delay
        // lets the screen settle before the message center or its dialog opens.
        if (!initialPromptShown && LoginState.syncLoginFlag()) {
            initialPromptShown = true
            binding.root.postDelayed({ if (!isNotificationEnabled()) openMessageCenter() }, 650L)
        }
        if (needsReload) fetchOwnerContext(false)
    }

    /**
     * Requests the summary only with data_view permission, and the unread count always. The store
     * slug and sequence number are captured so replies for an older period or store are ignored.
     */
    fun loadDashboard() {
        val slug = storeInfo?.slug ?: ""
        if (permissions.contains("data_view")) {
            val days = selectedDays
            // Example: switching periods quickly sends requests 3 and 4; when reply 3 arrives,
            // requestSeq is already 4, so that reply is dropped.
            val seq = ++requestSeq
            val params = TreeMap<String, String>()
            params["days"] = days.toString()
            (RequestHelper.postRequest("/api/store/dashboard/summary", params) as LiveData<DataBean>).observe(this) { response ->
                if (seq != requestSeq || slug != (storeInfo?.slug ?: "")) return@observe
                if ((response.code != 0)) {
                    binding.storeNotice.text = "${response.code}: ${response.msg}"
                    return@observe
                }
                val data = response.data
                val summary = data.optJSONObject("summary")
                // Name, region and notice are updated only when the reply includes a summary
                // object.
                if (summary != null) {
                    val showRegion = data.optString("showRegion")
                    val domain = data.optString("domain")
                    binding.merchantViewsValue.text = summary.optLong("views").toString()
                    binding.merchantActionsValue.text = summary.optLong("toolActions")
                        .toString()
                    binding.merchantInfoRecordsValue.text = summary.optLong("contentRecords")
                        .toString()
                    binding.storeName.text = data.optString("name")
                    // The region label prefers showRegion and falls back to domain when showRegion
                    // is blank.
                    binding.storeRegion.text = showRegion.ifBlank { domain }
                    binding.storeNotice.text = data.optString("notice")
                }
            }
        }
        // Accounts with content_manage but without data_view instead request their own posts, and
        // the reply is not used here.
        if (!permissions.contains("data_view") && permissions.contains("content_manage")) {
            ViewUtil.createViewModel(requestHelper, "/api/store/post/my").observe(this) { }
        }
        (ViewUtil.createViewModel(requestHelper, "/api/message/unread_count") as LiveData<DataBean>).observe(this) { response ->
            val data = response.data
            // A failed unread-count reply leaves the badge and count unchanged.
            if (!(response.code != 0) && data != null) {
                unreadCount = data.optInt("unreadCount", 0)
                binding.entryMessageBadge.text = "${if (unreadCount > 99) "99+" else unreadCount}条未读"
                binding.entryMessage.visibility = if (currentTab != DEFAULT_TAB || unreadCount <= 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Accepts both camelCase and snake_case keys, because it is fed by context replies and by
     * cached previews.
     */
    fun bindStoreProfile(data: JSONObject?) {
        // Fallback chain: avatarText, then avatar_text, then the first character of the name.
        // Example: both blank with the name "Tea House" gives "T".
        val avatarText = data?.optString("avatarText").orEmpty()
            .ifBlank { data?.optString("avatar_text").orEmpty() }
            .ifBlank { data?.optString("name").orEmpty().take(1) }
        // The label is cut to at most two characters.
        binding.storeAvatarText.text = avatarText.take(2)
        val rawAvatarUrl = data?.optString("avatarUrl").orEmpty()
            .ifBlank { data?.optString("avatar_url").orEmpty() }
        // Absolute http or https URLs are used as they are. A relative path is joined to the base
        // from the system property with exactly one slash, so "/img/a.png" and "img/a.png" give
        // the same URL.
        val avatarUrl = when {
            rawAvatarUrl.isBlank() -> ""
            rawAvatarUrl.startsWith("http://") || rawAvatarUrl.startsWith("https://") -> rawAvatarUrl
            else -> "${System.getProperty("caizhantong.api", "https://api.store.example/").trimEnd('/')}/${rawAvatarUrl.trimStart('/')}"
        }
        // && binds tighter than ||, so the image reloads when the URL changed, or when a non-blank
        // URL has no drawable yet.
        if (currentAvatarUrl != avatarUrl || avatarUrl.isNotBlank() && binding.storeAvatarImage.drawable == null) {
            currentAvatarUrl = avatarUrl
            // Cancelling the pending load and clearing the image first keeps a slow earlier load
            // from overwriting the new avatar, and leaves the view empty for a blank URL.
            Picasso.get().cancelRequest(binding.storeAvatarImage)
            binding.storeAvatarImage.setImageDrawable(null)
            if (avatarUrl.isNotBlank()) Picasso.get().load(avatarUrl).fit().centerCrop().noFade()
                .into(binding.storeAvatarImage)
        }
    }

    /**
     * Rebuilds the mine tab panel from scratch, but only when the joined key of avatar, avatar
     * version, uid, displayed name, store name, unread count and sorted permissions has changed
     * since the last build.
     */
    fun refreshMinePanel() {
        val avatar = PrefsStore.getString("AVATAR")
        val avatarVersion = LoginState.AVATAR_VERSION.getLong()
        val uid = PrefsStore.getString("uid")
        val userName = binding.avatarText.text
        val storeName = storeInfo?.name
        val key = listOf(
            avatar,
            avatarVersion,
            uid,
            userName,
            storeName,
            unreadCount,
            permissions.sorted().joinToString()
        ).joinToString("|")
        if (key == lastMinePanelKey) return
        lastMinePanelKey = key
        val panelTag = "merchant-mine-panel"
        // Walks the children backwards so that removing one by index does not shift the ones still
        // to visit. Old panels are removed, and every other child is hidden rather than removed.
        for (i in binding.mineTabContent.getChildAt(0).let { it as LinearLayout }.childCount - 1 downTo 0) {
            val child = binding.mineTabContent.getChildAt(0).let { it as LinearLayout }.getChildAt(i)
            if (child.tag == panelTag) {
                binding.mineTabContent.getChildAt(0).let { it as LinearLayout }.removeViewAt(i)
            } else {
                child.visibility = View.GONE
            }
        }
        val panel = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            tag = panelTag
            val card = UiFactory.createCard(this@ShopDashboardActivity, "")
            val unloggedAvatar = ImageView(this@ShopDashboardActivity)
            val unloggedName = UiFactory.createTextViewWithDefaults(this@ShopDashboardActivity, "", 17f)
            val info = LinearLayout(this@ShopDashboardActivity).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(
                    unloggedAvatar,
                    LinearLayout.LayoutParams(UiFactory.dp(this@ShopDashboardActivity, 48), UiFactory.dp(this@ShopDashboardActivity, 48))
                )
                addView(
                    LinearLayout(this@ShopDashboardActivity).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(UiFactory.dp(this@ShopDashboardActivity, 12), 0, 0, 0)
                        addView(unloggedName)
                        addView(
                            UiFactory.createTextViewWithDefaults(
                                this@ShopDashboardActivity,
                                storeInfo?.name.orEmpty(),
                                11f,
                                "#64748B"
                            )
                        )
                    },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                )
                // Tapping the user header row hands a fixed code to the shared click listener.
                setOnClickListener(app.store.ShopDashboardClickListener(this@ShopDashboardActivity, 11))
            }
            card.addView(info)
            LotteryUtils.bindUserProfile(unloggedAvatar, unloggedName, R.drawable.user_icon)
            // The membership row does nothing until the owner is verified.
            card.addView(createMenuRow("店铺会员", "查看权益") { if (ownerVerified) startActivity(Intent(this@ShopDashboardActivity, StoreMembershipActivity::class.java)) })
            addView(card)
            addView(
                EntityFactory.createSection(
                    this@ShopDashboardActivity,
                    "店铺经营",
                    listOf(
                        createMenuRow("资质认证中心", permission = "qualification_manage") { startActivity(Intent(this@ShopDashboardActivity, MerchantQualificationCenterActivity::class.java)) },
                        createMenuRow("店铺资料", permission = "store_config") { openFeature("profile") },
                        createMenuRow("营业状态", permission = "store_config") { openFeature("profile") },
                        createMenuRow("用户页设置", permission = "store_config") { openFeature("profile") },
                        createMenuRow("店铺二维码", permission = "tools_use") { openFeature("share") }
                    )
                )
            )
            addView(
                EntityFactory.createSection(
                    this@ShopDashboardActivity,
                    "消息与账号",
                    listOf(
                        createMenuRow("消息中心", if (unreadCount > 0) "${unreadCount}条未读" else "") { openMessageCenter() },
                        createMenuRow("通知设置") { ShopDashboardAction(this@ShopDashboardActivity, 7).invoke() },
                        createMenuRow("账号与安全") { ShopDashboardAction(this@ShopDashboardActivity, 8).invoke() }
                    )
                )
            )
            addView(
                EntityFactory.createSection(
                    this@ShopDashboardActivity,
                    "应用与服务",
                    listOf(
                        createMenuRow("版本更新", "1.1.191") { ShopDashboardAction(this@ShopDashboardActivity, 10).invoke() },
                        createMenuRow("本地数据管理") { ShopDashboardAction(this@ShopDashboardActivity, 11).invoke() },
                        createMenuRow("分享店主版") { ShopDashboardAction(this@ShopDashboardActivity, 12).invoke() },
                        createMenuRow("反馈与建议") { ShopDashboardAction(this@ShopDashboardActivity, 16).invoke() },
                        createMenuRow("玩法说明") { ShopDashboardAction(this@ShopDashboardActivity, 17).invoke() },
                        createMenuRow("帮助中心") { ShopDashboardAction(this@ShopDashboardActivity, 18).invoke() },
                        createMenuRow("关于我们") { ShopDashboardAction(this@ShopDashboardActivity, 19).invoke() }
                    )
                )
            )
        }
        binding.mineTabContent.getChildAt(0).let { it as LinearLayout }.addView(panel)
    }

    /**
     * On Android 13 and later without POST_NOTIFICATIONS, the runtime permission is requested and
     * the reply arrives in onRequestPermissionsResult. Otherwise the app's notification settings
     * page opens and onResume checks the outcome.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFICATION_PERMISSION_REQUEST
            )
            return
        }
        notificationSettingsPending = true
        startActivity(
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", packageName)
        )
    }

    fun isNotificationEnabled(): Boolean {
        // Before Android 13 there is no runtime permission, so only the system-wide switch
        // decides.
        val hasRuntimePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        return hasRuntimePermission && NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * Opens the message center directly when notifications are on. Otherwise a dialog lets the
     * user open in-app messages or go through requestNotificationPermission.
     */
    fun openMessageCenter() {
        if (isNotificationEnabled()) {
            startActivity(Intent(this, MessageCenterActivity::class.java))
            return
        }
        
        val dialog = CustomDialog()
        dialog.build(this)
        dialog.setTitle("商家通知尚未开启")
        dialog.setMessage("开启后可及时收到资质审核、补件、内容审核和每日开奖更新；App 内消息记录不会因关闭通知而丢失。")
        dialog.setSecondaryButton("查看站内消息") { startActivity(Intent(this, MessageCenterActivity::class.java)) }
        dialog.setPrimaryButton("开启通知") { requestNotificationPermission() }
        dialog.show()
    }

    /**
     * Any index other than 1 maps to the home tab, 0. The audit, service and system panels are
     * hidden on both tabs.
     */
    fun setCurrentTab(index: Int) {
        currentTab = if (index == 1) 1 else 0
        binding.entryPanel.visibility = if (currentTab == 0) View.VISIBLE else View.GONE
        binding.entryMessage.visibility = if (currentTab == 0 && unreadCount > 0) View.VISIBLE else View.GONE
        binding.mineTabTitle.visibility = if (currentTab == 1) View.VISIBLE else View.GONE
        binding.merchantInfoGrid.visibility = if (currentTab == 0) View.VISIBLE else View.GONE
        binding.merchantAuditPanel.visibility = View.GONE
        binding.merchantServicePanel.visibility = View.GONE
        binding.merchantSystemPanel.visibility = View.GONE
        binding.mineTabContent.visibility = if (currentTab == 1) View.VISIBLE else View.GONE
        // Entering the mine tab refreshes its panel, and the key check makes repeat calls cheap.
        if (currentTab == 1) refreshMinePanel()
        binding.mineTabTitle.text = when {
            currentTab == 1 -> "我的"
            // A blank role shows the same title as "owner", so the title is settled before the
            // first context load.
            ownerRole.equals("owner") || ownerRole.isBlank() -> "店主版"
            else -> "店铺工作台"
        }
        listOf(0 to binding.navHome, 1 to binding.navMine).forEach { (tab, button) ->
            val selected = tab == currentTab
            button.setTextColor(Color.parseColor(if (selected) "#2563EB" else "#64748B"))
            button.isSelected = selected
            button.compoundDrawableTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        if (selected) "#2563EB" else "#94A3B8"
                    )
                )
            button.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Three checks run in order: a verified owner, the tools_use permission, then loaded store
     * info. The first one that fails shows its toast and stops.
     */
    fun openStoreMaterialCenter() {
        if (!ownerVerified) {
            ToastUtil.showToast("正在校验店主身份")
            return
        }
        if (!permissions.contains("tools_use")) {
            ToastUtil.showToast("当前岗位没有经营工具权限")
            return
        }
        // The store info is written into the intent, so the target screen receives this store.
        val current = storeInfo ?: run {
            ToastUtil.showToast("店铺信息正在同步，请稍后重试")
            return
        }
        startActivity(Intent(this, StoreMaterialCenterActivity::class.java).also { current.writeToIntent(it) })
    }

    /**
     * Applies the same three checks as the material center before opening the sports hub with the
     * store info.
     */
    fun openSportsHub() {
        if (!ownerVerified) {
            ToastUtil.showToast("正在校验店主身份")
            return
        }
        if (!permissions.contains("tools_use")) {
            ToastUtil.showToast("当前岗位没有经营工具权限")
            return
        }
        val current = storeInfo ?: run {
            ToastUtil.showToast("店铺信息正在同步，请稍后重试")
            return
        }
        startActivity(Intent(this, MerchantSportsHubActivity::class.java).also { current.writeToIntent(it) })
    }

    /**
     * Applies the same checks, then opens store sharing with the store info, a QR-entry flag and a
     * welcome line.
     */
    fun openStoreShare() {
        if (!ownerVerified) {
            ToastUtil.showToast("正在校验店主身份")
            return
        }
        if (!permissions.contains("tools_use")) {
            ToastUtil.showToast("当前岗位没有经营工具权限")
            return
        }
        val current = storeInfo ?: run {
            ToastUtil.showToast("店铺信息正在同步，请稍后重试")
            return
        }
        startActivity(
            Intent(this, StoreShareActivity::class.java)
                .also { current.writeToIntent(it) }
                .putExtra("store_share_qr_entry", true)
                .putExtra("store_share_welcome", "扫码进入本店，查看店铺内容和实用工具。")
        )
    }

    /**
     * Maps each label to its required permission; "profile" needs qualification_manage. An unknown
     * label needs no permission and goes straight to the shared tool opener, after the owner
     * check.
     */
    fun openFeature(label: String) {
        if (!ownerVerified) {
            ToastUtil.showToast("正在校验店主身份")
            return
        }
        val required = when(label){
            "data"-> "data_view"
            "profile"-> "qualification_manage"
            "content"-> "content_manage"
            "post_editor"-> "content_manage"
            "decor"-> "store_config"
            "share"-> "tools_use"
            "audience"-> "customer_manage"
            "settings"-> "store_config"
            else-> ""
        }
        if (required.isNotBlank() && !permissions.contains(required)) {
            ToastUtil.showToast("当前岗位没有此功能权限")
            return
        }
        // The post editor is the only label opened here directly; the others go through the shared
        // tool opener.
        if (label == "post_editor") {
            startActivity(Intent(this, StorePostEditorActivity::class.java))
            return
        }
        EntityFactory.openStoreTool(this, label)
    }

    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Minimum age of the last context load before an unforced call with the same token loads
         * again.
         */
        private const val CONTEXT_REFRESH_INTERVAL_MS = 10000L
        /**
         * Request code matched in onRequestPermissionsResult to pick out the notification request.
         */
        private const val NOTIFICATION_PERMISSION_REQUEST = 9402

        /**
         * Builds a tappable row with an icon, a bold title, an optional grey tail and a chevron.
         * Declared as an extension in the companion, so its click handler can read the activity's
         * current permissions.
         */
        fun ShopDashboardActivity.createMenuRow(
            title: String,
            tail: String = "",
            permission: String = "",
            source: () -> Unit
        ): LinearLayout {
            return LinearLayout(this).apply {
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = UiFactory.dp(this@createMenuRow, 52)
                setPadding(
                    UiFactory.dp(this@createMenuRow, 14),
                    UiFactory.dp(this@createMenuRow, 10),
                    UiFactory.dp(this@createMenuRow, 14),
                    UiFactory.dp(this@createMenuRow, 10)
                )
                isClickable = true
                isFocusable = true
                contentDescription = title
                // 带岗位权限的入口先校验权限
                setOnClickListener {
                    // A blank permission means an open row. Otherwise the check runs on each tap
                    // against the set at that moment.
                    if (permission.isNotBlank() && !permissions.contains(permission)) {
                        ToastUtil.showToast("当前岗位没有此功能权限")
                    } else {
                        source()
                    }
                }
                addView(
                    ImageView(this@createMenuRow).apply {
                        setImageResource(UiFactory.iconForTitle(title))
                        imageTintList = ColorStateList.valueOf(Color.parseColor("#6686BA"))
                        background = UiFactory.createRoundedBackground(
                            this@createMenuRow,
                            7,
                            "#F1F5FC",
                            null
                        )
                        setPadding(UiFactory.dp(this@createMenuRow, 6), UiFactory.dp(this@createMenuRow, 6), UiFactory.dp(this@createMenuRow, 6), UiFactory.dp(this@createMenuRow, 6))
                    },
                    LinearLayout.LayoutParams(
                        UiFactory.dp(this@createMenuRow, 28),
                        UiFactory.dp(this@createMenuRow, 28)
                    )
                )
                addView(
                    UiFactory.createTextView(
                        this@createMenuRow,
                        title,
                        14f,
                        "#334155",
                        true
                    ),
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                        marginStart = UiFactory.dp(this@createMenuRow, 11)
                    }
                )
                addView(
                    UiFactory.createTextViewWithDefaults(
                        this@createMenuRow,
                        tail,
                        11f,
                        "#8B9AB0"
                    ).apply {
                        // Each tail is tagged with its title, so it can be found again by tag.
                        tag = "compact-tail-$title"
                        // A blank tail is removed from layout entirely, leaving the title's weight
                        // to fill the row.
                        visibility = if (tail.isBlank()) View.GONE else View.VISIBLE
                    }
                )
                addView(
                    ImageView(this@createMenuRow).apply {
                        setImageResource(R.drawable.ic_chevron_right_24)
                        imageTintList = ColorStateList.valueOf(Color.parseColor("#A6B2C3"))
                    },
                    LinearLayout.LayoutParams(
                        UiFactory.dp(this@createMenuRow, 15),
                        UiFactory.dp(this@createMenuRow, 15)
                    ).apply {
                        marginStart = UiFactory.dp(this@createMenuRow, 8)
                    }
                )
            }
        }
    }
}
