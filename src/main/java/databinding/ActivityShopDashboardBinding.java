package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.nortaza.caizhantong.R;

/** View binding of layout activity_shop_dashboard: the merchant dashboard: store header, summary figures,
 * tool entries, mine tab and bottom navigation.
 */
public final class ActivityShopDashboardBinding {
    public final LinearLayout root;
    public final TextView recentSevenDaysTab;
    public final TextView todayTab;
    public final View summaryDivider;
    public final View navDivider;
    public final TextView navHome;
    public final LinearLayout entryMessage;
    public final TextView navAudience;
    public final LinearLayout storeEntry;
    public final ImageView avatarImage;
    public final LinearLayout entryDataCenter;
    public final LinearLayout entryAudience;
    public final LinearLayout entryContent;
    public final LinearLayout entryDecorationShare;
    public final LinearLayout merchantViewDetail;
    public final LinearLayout entryQuickTools;
    public final LinearLayout subscriptionSettings;
    public final LinearLayout enableNotification;
    public final LinearLayout permissionOpen;
    public final LinearLayout manageUser;
    public final LinearLayout manageGift;
    public final LinearLayout manageCoupon;
    public final LinearLayout manageServer;
    public final LinearLayout merchantContentRecord;
    public final LinearLayout merchantPostEditor;
    public final LinearLayout merchantProfileCenter;
    public final LinearLayout merchantDiagnosisCenter;
    public final LinearLayout merchantViewRecord;
    public final LinearLayout merchantInfoMaterial;
    public final LinearLayout merchantStoreDecoration;
    public final LinearLayout merchantUserPersonalization;
    public final LinearLayout merchantDashboardEntry;
    public final LinearLayout merchantStoreCoupon;
    public final LinearLayout merchantSportsEntry;
    public final LinearLayout merchantShareStoreEntry;
    public final LinearLayout merchantLocalizationEntry;
    public final LinearLayout merchantLicensePanel;
    public final LinearLayout merchantAuditCenter;
    public final LinearLayout merchantDataPanel;
    public final LinearLayout merchantCustomerPanel;
    public final LinearLayout merchantSettingsPanel;
    public final TextView navCenter;
    public final LinearLayout actionBottomBar;
    public final LinearLayout permissionBanner;
    public final LinearLayout entryPanel;
    public final LinearLayout merchantInfoGrid;
    public final LinearLayout homeContent;
    public final ImageView storeAvatarImage;
    public final TextView navContent;
    public final FrameLayout storeAvatarFrame;
    public final ScrollView homeScroll;
    public final ScrollView mineTabContent;
    public final ScrollView merchantAuditPanel;
    public final ScrollView merchantServicePanel;
    public final ScrollView merchantSystemPanel;
    public final TextView navMine;
    public final TextView storeNotice;
    public final TextView storeAvatarText;
    public final TextView entryMessageBadge;
    public final TextView merchantViewsValue;
    public final TextView merchantActionsValue;
    public final TextView avatarText;
    public final TextView merchantInfoRecordsValue;
    public final TextView mineTabTitle;
    public final TextView tvShopDashboard15;
    public final TextView tvShopDashboard16;
    public final TextView tvShopDashboard17;
    public final TextView tvShopDashboard18;
    public final TextView tvShopDashboard19;
    public final TextView tvShopDashboard20;
    public final TextView tvShopDashboard21;
    public final TextView tvShopDashboard22;
    public final TextView storeName;
    public final TextView storeRegion;
    public final TextView tvShopDashboard23;
    public final TextView tvShopDashboard24;
    public final TextView tvShopDashboard25;
    public final TextView tvShopDashboard26;
    public final View topStrip;

    public ActivityShopDashboardBinding(LinearLayout root, TextView recentSevenDaysTab, TextView todayTab,
            View summaryDivider, View navDivider, TextView navHome, LinearLayout entryMessage,
            TextView navAudience, LinearLayout storeEntry, ImageView avatarImage,
            LinearLayout entryDataCenter, LinearLayout entryAudience, LinearLayout entryContent,
            LinearLayout entryDecorationShare, LinearLayout merchantViewDetail, LinearLayout entryQuickTools,
            LinearLayout subscriptionSettings, LinearLayout enableNotification, LinearLayout permissionOpen,
            LinearLayout manageUser, LinearLayout manageGift, LinearLayout manageCoupon,
            LinearLayout manageServer, LinearLayout merchantContentRecord, LinearLayout merchantPostEditor,
            LinearLayout merchantProfileCenter, LinearLayout merchantDiagnosisCenter,
            LinearLayout merchantViewRecord, LinearLayout merchantInfoMaterial,
            LinearLayout merchantStoreDecoration, LinearLayout merchantUserPersonalization,
            LinearLayout merchantDashboardEntry, LinearLayout merchantStoreCoupon,
            LinearLayout merchantSportsEntry, LinearLayout merchantShareStoreEntry,
            LinearLayout merchantLocalizationEntry, LinearLayout merchantLicensePanel,
            LinearLayout merchantAuditCenter, LinearLayout merchantDataPanel,
            LinearLayout merchantCustomerPanel, LinearLayout merchantSettingsPanel, TextView navCenter,
            LinearLayout actionBottomBar, LinearLayout permissionBanner, LinearLayout entryPanel,
            LinearLayout merchantInfoGrid, LinearLayout homeContent, ImageView storeAvatarImage,
            TextView navContent, FrameLayout storeAvatarFrame, ScrollView homeScroll,
            ScrollView mineTabContent, ScrollView merchantAuditPanel, ScrollView merchantServicePanel,
            ScrollView merchantSystemPanel, TextView navMine, TextView storeNotice, TextView storeAvatarText,
            TextView entryMessageBadge, TextView merchantViewsValue, TextView merchantActionsValue,
            TextView avatarText, TextView merchantInfoRecordsValue, TextView mineTabTitle,
            TextView tvShopDashboard15, TextView tvShopDashboard16, TextView tvShopDashboard17,
            TextView tvShopDashboard18, TextView tvShopDashboard19, TextView tvShopDashboard20,
            TextView tvShopDashboard21, TextView tvShopDashboard22, TextView storeName, TextView storeRegion,
            TextView tvShopDashboard23, TextView tvShopDashboard24, TextView tvShopDashboard25,
            TextView tvShopDashboard26, View topStrip) {
        this.root = root;
        this.recentSevenDaysTab = recentSevenDaysTab;
        this.todayTab = todayTab;
        this.summaryDivider = summaryDivider;
        this.navDivider = navDivider;
        this.navHome = navHome;
        this.entryMessage = entryMessage;
        this.navAudience = navAudience;
        this.storeEntry = storeEntry;
        this.avatarImage = avatarImage;
        this.entryDataCenter = entryDataCenter;
        this.entryAudience = entryAudience;
        this.entryContent = entryContent;
        this.entryDecorationShare = entryDecorationShare;
        this.merchantViewDetail = merchantViewDetail;
        this.entryQuickTools = entryQuickTools;
        this.subscriptionSettings = subscriptionSettings;
        this.enableNotification = enableNotification;
        this.permissionOpen = permissionOpen;
        this.manageUser = manageUser;
        this.manageGift = manageGift;
        this.manageCoupon = manageCoupon;
        this.manageServer = manageServer;
        this.merchantContentRecord = merchantContentRecord;
        this.merchantPostEditor = merchantPostEditor;
        this.merchantProfileCenter = merchantProfileCenter;
        this.merchantDiagnosisCenter = merchantDiagnosisCenter;
        this.merchantViewRecord = merchantViewRecord;
        this.merchantInfoMaterial = merchantInfoMaterial;
        this.merchantStoreDecoration = merchantStoreDecoration;
        this.merchantUserPersonalization = merchantUserPersonalization;
        this.merchantDashboardEntry = merchantDashboardEntry;
        this.merchantStoreCoupon = merchantStoreCoupon;
        this.merchantSportsEntry = merchantSportsEntry;
        this.merchantShareStoreEntry = merchantShareStoreEntry;
        this.merchantLocalizationEntry = merchantLocalizationEntry;
        this.merchantLicensePanel = merchantLicensePanel;
        this.merchantAuditCenter = merchantAuditCenter;
        this.merchantDataPanel = merchantDataPanel;
        this.merchantCustomerPanel = merchantCustomerPanel;
        this.merchantSettingsPanel = merchantSettingsPanel;
        this.navCenter = navCenter;
        this.actionBottomBar = actionBottomBar;
        this.permissionBanner = permissionBanner;
        this.entryPanel = entryPanel;
        this.merchantInfoGrid = merchantInfoGrid;
        this.homeContent = homeContent;
        this.storeAvatarImage = storeAvatarImage;
        this.navContent = navContent;
        this.storeAvatarFrame = storeAvatarFrame;
        this.homeScroll = homeScroll;
        this.mineTabContent = mineTabContent;
        this.merchantAuditPanel = merchantAuditPanel;
        this.merchantServicePanel = merchantServicePanel;
        this.merchantSystemPanel = merchantSystemPanel;
        this.navMine = navMine;
        this.storeNotice = storeNotice;
        this.storeAvatarText = storeAvatarText;
        this.entryMessageBadge = entryMessageBadge;
        this.merchantViewsValue = merchantViewsValue;
        this.merchantActionsValue = merchantActionsValue;
        this.avatarText = avatarText;
        this.merchantInfoRecordsValue = merchantInfoRecordsValue;
        this.mineTabTitle = mineTabTitle;
        this.tvShopDashboard15 = tvShopDashboard15;
        this.tvShopDashboard16 = tvShopDashboard16;
        this.tvShopDashboard17 = tvShopDashboard17;
        this.tvShopDashboard18 = tvShopDashboard18;
        this.tvShopDashboard19 = tvShopDashboard19;
        this.tvShopDashboard20 = tvShopDashboard20;
        this.tvShopDashboard21 = tvShopDashboard21;
        this.tvShopDashboard22 = tvShopDashboard22;
        this.storeName = storeName;
        this.storeRegion = storeRegion;
        this.tvShopDashboard23 = tvShopDashboard23;
        this.tvShopDashboard24 = tvShopDashboard24;
        this.tvShopDashboard25 = tvShopDashboard25;
        this.tvShopDashboard26 = tvShopDashboard26;
        this.topStrip = topStrip;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityShopDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShopDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_shop_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShopDashboardBinding bind(View rootView) {
        return new ActivityShopDashboardBinding((LinearLayout) rootView, require(rootView,
            R.id.tv_shop_dashboard_1), require(rootView, R.id.tv_shop_dashboard_2), require(rootView,
            R.id.view_child), require(rootView, R.id.view_child_view2), require(rootView,
            R.id.tv_shop_dashboard_3), require(rootView, R.id.ll_shop_dashboard_1), require(rootView,
            R.id.tv_shop_dashboard_4), require(rootView, R.id.ll_shop_dashboard_2), require(rootView,
            R.id.iv_shop_dashboard_1), require(rootView, R.id.ll_shop_dashboard_3), require(rootView,
            R.id.ll_shop_dashboard_4), require(rootView, R.id.ll_shop_dashboard_5), require(rootView,
            R.id.ll_shop_dashboard_6), require(rootView, R.id.ll_shop_dashboard_7), require(rootView,
            R.id.ll_shop_dashboard_8), require(rootView, R.id.ll_shop_dashboard_9), require(rootView,
            R.id.ll_shop_dashboard_10), require(rootView, R.id.ll_shop_dashboard_11), require(rootView,
            R.id.ll_shop_dashboard_12), require(rootView, R.id.ll_shop_dashboard_13), require(rootView,
            R.id.ll_shop_dashboard_14), require(rootView, R.id.ll_shop_dashboard_15), require(rootView,
            R.id.ll_shop_dashboard_16), require(rootView, R.id.ll_shop_dashboard_17), require(rootView,
            R.id.ll_shop_dashboard_18), require(rootView, R.id.ll_shop_dashboard_19), require(rootView,
            R.id.ll_shop_dashboard_20), require(rootView, R.id.ll_shop_dashboard_21), require(rootView,
            R.id.ll_shop_dashboard_22), require(rootView, R.id.ll_shop_dashboard_23), require(rootView,
            R.id.ll_shop_dashboard_24), require(rootView, R.id.ll_shop_dashboard_25), require(rootView,
            R.id.ll_shop_dashboard_26), require(rootView, R.id.ll_shop_dashboard_27), require(rootView,
            R.id.ll_shop_dashboard_28), require(rootView, R.id.ll_shop_dashboard_29), require(rootView,
            R.id.ll_shop_dashboard_30), require(rootView, R.id.ll_shop_dashboard_31), require(rootView,
            R.id.ll_shop_dashboard_32), require(rootView, R.id.ll_shop_dashboard_33), require(rootView,
            R.id.tv_shop_dashboard_5), require(rootView, R.id.ll_shop_dashboard_34), require(rootView,
            R.id.ll_shop_dashboard_35), require(rootView, R.id.ll_shop_dashboard_36), require(rootView,
            R.id.ll_shop_dashboard_37), require(rootView, R.id.ll_shop_dashboard_38), require(rootView,
            R.id.iv_shop_dashboard_2), require(rootView, R.id.tv_shop_dashboard_6), require(rootView,
            R.id.fl_shop_dashboard), require(rootView, R.id.sv_shop_dashboard_1), require(rootView,
            R.id.sv_shop_dashboard_2), require(rootView, R.id.sv_shop_dashboard_3), require(rootView,
            R.id.sv_shop_dashboard_4), require(rootView, R.id.sv_shop_dashboard_5), require(rootView,
            R.id.tv_shop_dashboard_7), require(rootView, R.id.tv_shop_dashboard_8), require(rootView,
            R.id.tv_shop_dashboard_9), require(rootView, R.id.tv_shop_dashboard_10), require(rootView,
            R.id.tv_shop_dashboard_11), require(rootView, R.id.tv_shop_dashboard_12), require(rootView,
            R.id.tv_profile_name), require(rootView, R.id.tv_shop_dashboard_13), require(rootView,
            R.id.tv_shop_dashboard_14), require(rootView, R.id.tv_shop_dashboard_15), require(rootView,
            R.id.tv_shop_dashboard_16), require(rootView, R.id.tv_shop_dashboard_17), require(rootView,
            R.id.tv_shop_dashboard_18), require(rootView, R.id.tv_shop_dashboard_19), require(rootView,
            R.id.tv_shop_dashboard_20), require(rootView, R.id.tv_shop_dashboard_21), require(rootView,
            R.id.tv_shop_dashboard_22), require(rootView, R.id.tv_store_name), require(rootView,
            R.id.tv_store_address), require(rootView, R.id.tv_shop_dashboard_23), require(rootView,
            R.id.tv_shop_dashboard_24), require(rootView, R.id.tv_shop_dashboard_25), require(rootView,
            R.id.tv_shop_dashboard_26), require(rootView, R.id.view_status_bar));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    /** The binding from the views that the layout's inflate code keeps; the four views it only checks are
     * looked up under root. */
    public ActivityShopDashboardBinding(LinearLayout root, TextView recentSevenDaysTab, TextView todayTab, View summaryDivider,
            View navDivider, TextView navHome, LinearLayout entryMessage, TextView navAudience,
            LinearLayout storeEntry, ImageView avatarImage, LinearLayout entryDataCenter,
            LinearLayout entryContent, LinearLayout entryDecorationShare, LinearLayout merchantViewDetail,
            LinearLayout entryQuickTools, LinearLayout subscriptionSettings, LinearLayout enableNotification,
            LinearLayout permissionOpen, LinearLayout manageUser, LinearLayout manageGift,
            LinearLayout manageCoupon, LinearLayout manageServer, LinearLayout merchantContentRecord,
            LinearLayout merchantPostEditor, LinearLayout merchantProfileCenter,
            LinearLayout merchantDiagnosisCenter, LinearLayout merchantViewRecord,
            LinearLayout merchantInfoMaterial, LinearLayout merchantStoreDecoration,
            LinearLayout merchantUserPersonalization, LinearLayout merchantDashboardEntry,
            LinearLayout merchantStoreCoupon, LinearLayout merchantSportsEntry,
            LinearLayout merchantShareStoreEntry, LinearLayout merchantLocalizationEntry,
            LinearLayout merchantLicensePanel, LinearLayout merchantAuditCenter,
            LinearLayout merchantDataPanel, LinearLayout merchantCustomerPanel,
            LinearLayout merchantSettingsPanel, TextView navCenter, LinearLayout actionBottomBar,
            LinearLayout permissionBanner, LinearLayout entryPanel, LinearLayout merchantInfoGrid,
            LinearLayout homeContent, ImageView storeAvatarImage, TextView navContent,
            FrameLayout storeAvatarFrame, ScrollView homeScroll, ScrollView mineTabContent,
            ScrollView merchantAuditPanel, ScrollView merchantServicePanel, ScrollView merchantSystemPanel,
            TextView navMine, TextView storeNotice, TextView merchantActionsValue, TextView avatarText,
            TextView merchantInfoRecordsValue, TextView mineTabTitle, TextView tvShopDashboard15,
            TextView tvShopDashboard16, TextView tvShopDashboard17, TextView tvShopDashboard18,
            TextView tvShopDashboard19, TextView tvShopDashboard20, TextView tvShopDashboard21,
            TextView tvShopDashboard22, TextView storeName, TextView storeRegion, TextView tvShopDashboard23,
            TextView tvShopDashboard24, TextView tvShopDashboard25, TextView tvShopDashboard26, View topStrip) {
        this(root, recentSevenDaysTab, todayTab, summaryDivider, navDivider, navHome, entryMessage,
            navAudience, storeEntry, avatarImage, entryDataCenter,
            (LinearLayout) root.findViewById(R.id.ll_shop_dashboard_4), entryContent, entryDecorationShare,
            merchantViewDetail, entryQuickTools, subscriptionSettings, enableNotification, permissionOpen,
            manageUser, manageGift, manageCoupon, manageServer, merchantContentRecord, merchantPostEditor,
            merchantProfileCenter, merchantDiagnosisCenter, merchantViewRecord, merchantInfoMaterial,
            merchantStoreDecoration, merchantUserPersonalization, merchantDashboardEntry,
            merchantStoreCoupon, merchantSportsEntry, merchantShareStoreEntry, merchantLocalizationEntry,
            merchantLicensePanel, merchantAuditCenter, merchantDataPanel, merchantCustomerPanel,
            merchantSettingsPanel, navCenter, actionBottomBar, permissionBanner, entryPanel,
            merchantInfoGrid, homeContent, storeAvatarImage, navContent, storeAvatarFrame, homeScroll,
            mineTabContent, merchantAuditPanel, merchantServicePanel, merchantSystemPanel, navMine,
            storeNotice, (TextView) root.findViewById(R.id.tv_shop_dashboard_9),
            (TextView) root.findViewById(R.id.tv_shop_dashboard_10),
            (TextView) root.findViewById(R.id.tv_shop_dashboard_11), merchantActionsValue, avatarText,
            merchantInfoRecordsValue, mineTabTitle, tvShopDashboard15, tvShopDashboard16, tvShopDashboard17,
            tvShopDashboard18, tvShopDashboard19, tvShopDashboard20, tvShopDashboard21, tvShopDashboard22,
            storeName, storeRegion, tvShopDashboard23, tvShopDashboard24, tvShopDashboard25,
            tvShopDashboard26, topStrip);
    }
}
