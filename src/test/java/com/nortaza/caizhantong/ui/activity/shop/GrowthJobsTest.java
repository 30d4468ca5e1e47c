package com.nortaza.caizhantong.ui.activity.shop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.nortaza.caizhantong.ui.activity.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import databinding.MerchantQualificationBinding;
import stubs.server.StandInServer;
import testing.SignIn;
import testing.Run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Qualification, membership, growth tools and the community creator, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GrowthJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, Files.createTempDirectory("stand-in"));
        System.setProperty("caizhantong.api", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newMerchantQualifiesInThreeStepsAndIsVerified() throws Exception {
        MerchantQualificationActivity q = qualify("13800000011", "lucky-star", "幸运星彩票店");
        assertEquals("平台审核中", q.getBinding().reviewTitle.getText().toString());
        assertFalse(q.getBinding().headline.isShown()); // the form's headline goes with the form
        assertTrue(call("api/store/owner/context", "").contains("\"slug\":\"lucky-star\""));

        MerchantQualificationActivity again = open();
        waitFor(() -> again.getBinding().reviewContainer.getVisibility() == View.VISIBLE);
        assertEquals("平台已核验", again.getBinding().reviewTitle.getText().toString());
        MerchantQualificationCenterActivity center = Robolectric.buildActivity(MerchantQualificationCenterActivity.class).setup().get();
        waitFor(() -> byText(center.getWindow().getDecorView(), "认证有效") != null);
        assertNotNull(byText(center.getWindow().getDecorView(), "证件号码 · 尾号0001")); // the certificate card
    }

    @Test
    public void formStepsCheckTheirFieldsAndATakenSlug() throws Exception {
        qualify("13800000021", "taken-slug", "先到彩票店");
        MerchantQualificationActivity q = signedInApplicant("13800000022");
        MerchantQualificationBinding b = q.getBinding();
        fillStepOne(b, "taken-slug", "后到彩票店", "13800000022");
        b.nextButton.performClick();
        waitFor(() -> "该门店标识已被使用".equals(b.slugStatusText.getText().toString()));
        assertEquals(1, q.currentStep);

        b.slugInput.setText("second-shop");
        b.phoneInput.setText("13912345678");
        b.nextButton.performClick();
        waitFor(() -> b.phoneInput.getError() != null);
        assertEquals(MerchantQualificationActivity.getPhoneMismatchHint(), b.phoneInput.getError().toString());
        b.phoneInput.setText("13800000022");
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 2);

        b.nextButton.performClick();
        assertEquals("请先选择本店正在经营的体彩或福彩资质", ShadowToast.getTextOfLatestToast());
        b.welfareCheck.setChecked(true);
        b.welfareCertNoInput.setText("FC33010002");
        b.welfareHolderInput.setText("李店主");
        b.welfareExpireInput.setText(LocalDate.now().minusDays(1).toString());
        b.nextButton.performClick();
        assertEquals("该证件已过期，请上传有效证件", String.valueOf(b.welfareExpireInput.getError()));
        b.welfareExpireInput.setText(LocalDate.now().plusYears(1).toString());
        b.nextButton.performClick();
        assertEquals("请上传清晰的福彩代销证照片", ShadowToast.getTextOfLatestToast());
        b.welfareUploadButton.performClick();
        pick(q);
        waitFor(() -> !q.welfareMediaId.isEmpty());
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 3);
        b.nextButton.performClick();
        assertEquals("请上传能看清招牌和周边环境的门头照片", ShadowToast.getTextOfLatestToast());
        assertEquals(3, q.currentStep);
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void expiryDatePickedOnAnArabicPhoneKeepsAsciiDigits() throws Exception {
        MerchantQualificationActivity q = signedInApplicant("13800000023");
        MerchantQualificationBinding b = q.getBinding();
        fillStepOne(b, "arabic-shop", "阿语彩票店", "13800000023");
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 2);
        b.sportsCheck.setChecked(true);
        b.sportsExpireInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int year = LocalDate.now().getYear() + 2;
        picker.updateDate(year, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(year + "-12-31", b.sportsExpireInput.getText().toString());
    }

    @Test
    public void rejectedApplicationIsAppealedAndTheAppealWithdrawn() throws Exception {
        String longAddress = "西湖区文三路".repeat(17) + "1号"; // 104 characters: the reviewers refuse it
        qualify("13800000014", "star-four", "四号彩票店", longAddress);
        MerchantQualificationActivity q = open();
        MerchantQualificationBinding b = q.getBinding();
        waitFor(() -> "本次申请未通过".equals(b.reviewTitle.getText().toString()));
        assertTrue(b.reviewOpinion.getText().toString().contains("门店地址不能超过100个字"));

        b.appealButton.performClick();
        appeal("地址有误");
        assertEquals("申诉说明需为20-1000字", ShadowToast.getTextOfLatestToast());
        b.appealButton.performClick();
        appeal("门店地址是营业执照上的完整地址，包含楼栋与门牌号，请按证照重新核对。");
        waitFor(() -> "申诉复核中".equals(b.reviewTitle.getText().toString()));
        assertEquals("撤回本次申诉", b.appealButton.getText().toString());

        b.appealButton.performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤回").performClick();
        waitFor(() -> "本次申请未通过".equals(b.reviewTitle.getText().toString()));
        assertEquals(View.GONE, b.appealButton.getVisibility());
        assertTrue(call("api/store/owner/context", "").contains("\"status\":\"withdrawn\""));
    }

    private static void appeal(String reason) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) findEditText(dialog)).setText(reason);
        byText(dialog, "提交申诉").performClick();
    }

    private static View findEditText(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findEditText(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void membershipOrderIsPlacedAndStaysUnpaid() throws Exception {
        qualify("13800000012", "star-two", "二号彩票店");
        StoreMembershipActivity m = Robolectric.buildActivity(StoreMembershipActivity.class).setup().get();
        waitFor(() -> m.overview != null);
        assertNotNull(byText(m.getWindow().getDecorView(), "基础工具持续免费"));
        click(m, "了解并开通");
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals("checkout", next.getStringExtra("member_view"));
        StoreMembershipActivity c = Run.started(StoreMembershipActivity.class, next).setup().get();
        waitFor(() -> c.checkoutQuote != null);
        TextView pay = (TextView) byText(c.getWindow().getDecorView(), "确认并支付 ¥299.00");
        assertFalse(pay.isEnabled());
        ((CheckBox) byText(c.getWindow().getDecorView(), "我已阅读并同意")).setChecked(true);
        click(c, "确认并支付 ¥299.00");
        waitFor(() -> c.orderDetail != null);
        assertEquals("pending", c.orderDetail.optString("status"));

        String orders = call("api/store/membership/orders", "");
        assertTrue(orders, orders.contains("\"status\":\"pending\"") && !orders.contains("\"paid_ms\""));
        assertTrue(call("api/store/membership/current", "").contains("\"professional\":false"));
        assertTrue(call("api/store-membership/payment-query", "order_id=" + c.orderDetail.optString("id")).contains("订单未支付"));
    }

    @Test
    public void growthToolsShowWeeklyFiguresSaveDisplayAndLockPaidCopy() throws Exception {
        qualify("13800000013", "star-three", "三号彩票店");
        call("api/stores/resolve", "slug=star-three"); // a visit of the store page

        StoreGrowthToolsActivity weekly = tools("weekly");
        waitFor(() -> weekly.weeklyJson != null);
        assertNotNull(byText(weekly.getWindow().getDecorView(), "独立访客  1"));

        StoreGrowthToolsActivity display = tools("display");
        waitFor(() -> display.displayJson != null);
        View preview = (View) byText(display.getWindow().getDecorView(), "展示预览").getParent();
        assertEquals(0xFF163659, ((GradientDrawable) preview.getBackground()).getColor().getDefaultColor()); // navy theme
        ((CheckBox) byText(display.getWindow().getDecorView(), "店铺宣传图")).setChecked(true);
        click(display, "保存设置");
        waitFor(() -> call("api/store-tools/display", "").contains("promotion"));

        StoreGrowthToolsActivity copy = tools("copy");
        waitFor(() -> copy.contextJson != null);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        click(copy, "复制文案");
        waitFor(() -> "文案已复制".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("三号彩票店今日正常营业"));
        click(copy, "周末问候 · 会员");
        click(copy, "复制文案");
        waitFor(() -> "该功能需开通店铺会员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("三号彩票店今日正常营业"));

        server.state.markPaidForTest("star-three");
        click(copy, "复制文案");
        waitFor(() -> clip.getPrimaryClip().getItemAt(0).getText().toString().contains("周末"));
    }

    @Test
    public void dashboardMineRowsOpenMembershipAndQualificationCenter() throws Exception {
        qualify("13800000015", "star-five", "五号彩票店");
        ShopDashboardActivity d = Robolectric.buildActivity(ShopDashboardActivity.class).setup().get();
        waitFor(() -> d.ownerVerified);
        d.getBinding().navMine.performClick();
        for (String[] row : new String[][]{{"店铺会员", StoreMembershipActivity.class.getName()},
                {"资质认证中心", MerchantQualificationCenterActivity.class.getName()}}) {
            View v = byText(d.getWindow().getDecorView(), row[0]);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            assertEquals(row[1], shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void annualReviewSubmitReturnsToTheCentrePage() throws Exception {
        qualify("13800000016", "star-six", "六号彩票店");
        MerchantQualificationCenterActivity c = Robolectric.buildActivity(MerchantQualificationCenterActivity.class).setup().get();
        waitFor(() -> byText(c.getWindow().getDecorView(), "年度复核") != null);
        tap(byText(c.getWindow().getDecorView(), "年度复核"));
        tap(byText(c.getWindow().getDecorView(), "我已核对本次资料"));
        tap(byText(c.getWindow().getDecorView(), "提交年度复核"));
        c.onRequestPermissionsResult(7022, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0}); // the user allows
        waitFor(() -> byText(c.getWindow().getDecorView(), "更新认证资料") != null);
        assertNull(byText(c.getWindow().getDecorView(), "提交年度复核"));
    }

    @Test
    public void audienceUserIsGroupedAndRemarkedAndTheListShowsIt() throws Exception {
        qualify("13800000017", "star-seven", "七号彩票店");
        call("api/stores/resolve", "slug=star-seven"); // the merchant's own signed-in visit of the store page
        call("api/store/audience/group/save", "name=常客");
        StoreOwnerToolActivity t = Robolectric.buildActivity(StoreOwnerToolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOwnerToolActivity.class).putExtra("page", "audience")).setup().get();
        waitFor(() -> byText(t.getWindow().getDecorView(), "未分组 · 访问1次") != null);
        tap(byText(t.getWindow().getDecorView(), "店铺用户"));
        View dialog = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialog = d.getWindow().getDecorView();
        tap(byText(dialog, "常客"));
        firstEdit(dialog).setText("老顾客");
        tap(byText(dialog, "保存"));
        waitFor(() -> byText(t.getWindow().getDecorView(), "常客 · 访问1次") != null);
        assertNotNull(byText(t.getWindow().getDecorView(), "老顾客"));
    }

    @Test
    public void communityCreatorScreenIsClosedToMainScreen() {
        CommunityCreatorActivity c = Robolectric.buildActivity(CommunityCreatorActivity.class).create().get();
        assertTrue(c.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** A new merchant fills in the three steps, confirms and submits; the stand-in reviews at once. */
    private static MerchantQualificationActivity qualify(String phone, String slug, String name) throws Exception {
        return qualify(phone, slug, name, "西湖区文三路1号");
    }

    private static MerchantQualificationActivity qualify(String phone, String slug, String name, String address) throws Exception {
        MerchantQualificationActivity q = signedInApplicant(phone);
        MerchantQualificationBinding b = q.getBinding();
        b.nextButton.performClick();
        waitFor(() -> b.storeNameInput.getError() != null);
        assertEquals("请填写彩票店全称", b.storeNameInput.getError().toString());
        fillStepOne(b, slug, name, phone);
        b.addressInput.setText(address);
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 2);
        b.sportsCheck.setChecked(true);
        b.sportsCertNoInput.setText("TC33010001");
        b.sportsHolderInput.setText("王店主");
        b.sportsExpireInput.setText(LocalDate.now().plusYears(1).toString());
        b.sportsUploadButton.performClick();
        pick(q);
        waitFor(() -> !q.sportsMediaId.isEmpty());
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 3);
        b.storefrontUploadButton.performClick();
        pick(q);
        waitFor(() -> !q.storefrontMediaId.isEmpty());
        b.nextButton.performClick();
        waitFor(() -> q.currentStep == 4);
        b.submitButton.performClick();
        assertEquals("请确认材料真实并同意审核说明", ShadowToast.getTextOfLatestToast());
        b.submitConfirmCheck.setChecked(true);
        b.submitButton.performClick();
        // the app offers to turn on review notices first; the merchant submits directly
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "直接提交").performClick();
        waitFor(() -> b.reviewContainer.getVisibility() == View.VISIBLE);
        return q;
    }

    private static void fillStepOne(MerchantQualificationBinding b, String slug, String name, String phone) {
        b.storeNameInput.setText(name);
        b.slugInput.setText(slug);
        b.ownerNameInput.setText("王店主");
        b.phoneInput.setText(phone);
        b.cityInput.setText("杭州");
        b.addressInput.setText("西湖区文三路1号");
    }

    private static MerchantQualificationActivity signedInApplicant(String phone) throws Exception {
        SignIn.merchant(server, phone);
        MerchantQualificationActivity q = open();
        waitFor(() -> q.getBinding().formContainer.getVisibility() == View.VISIBLE);
        return q;
    }

    /** As the start routes a merchant without a store: the qualification screen as the root. */
    private static MerchantQualificationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantQualificationActivity.class)
                .putExtra("merchant_qualification_root", true).putExtra("merchant_qualification_initial_route", "");
        return Robolectric.buildActivity(MerchantQualificationActivity.class, intent).setup().get();
    }

    private static StoreGrowthToolsActivity tools(String kind) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoreGrowthToolsActivity.class).putExtra("growth_kind", kind)
                .putExtra("store_brand_slug", "star-three").putExtra("store_brand_name", "三号彩票店");
        return Robolectric.buildActivity(StoreGrowthToolsActivity.class, i).setup().get();
    }

    /** Answers the app's image pick with a photo file, as the system picker would. */
    private static void pick(Activity a) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Runs the main looper in real time until the condition holds, or ten seconds pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void dump(View v) {
        if (v instanceof TextView) System.out.println("[jobs] " + ((TextView) v).getText() + " " + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
    }

    static void click(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        v.performClick();
    }

    /** Clicks the view, or the first clickable view holding it, as a finger would. */
    static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText f = firstEdit(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A request to the stand-in as the signed-in merchant; the answer's text. */
    static String call(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("token", PrefsStore.getString("TOKEN"));
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
