/*
 * Runs one of several screen actions for the merchant qualification center, chosen by the type
 * given at construction, through the single callback method a(). The actions pick an expiry date,
 * pick certificate or storefront images, validate and submit the form, open notification settings,
 * or open edit, record and qualification pages. Submission runs in two stages: type 3 checks the
 * form and the notification permission, then runs a type 5 instance that posts the data. Every
 * branch reads or writes fields on the shared activity.
 */
package app.store;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.widget.TextView;

import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationActivity;
import com.nortaza.caizhantong.ui.activity.shop.MerchantQualificationCenterActivity;

import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.CustomDialog;
import app.network.RequestHelper;
import app.util.ToastUtil;

public final class MerchantQualificationAction2 implements C5.a_2 {
    public final MerchantQualificationCenterActivity activity;
    /**
     * Selects the branch in a(); values with no case of their own, including negatives, fall to
     * the default branch.
     */
    public final int type;

    public MerchantQualificationAction2(MerchantQualificationCenterActivity merchantQualificationCenterActivity, int i) {
        this.type = i;
        this.activity = merchantQualificationCenterActivity;
    }

    /**
     * Returns Unit for every type except 6, which returns Boolean.TRUE.
     */
    @Override
    public final Object a() {
        int i = this.type;
        List split = null;
        Editable holderText = null;
        DatePickerDialog datePickerDialog;
        Unit unit = Unit.INSTANCE;
        JSONObject qualification = null;
        JSONObject item = null;
        JSONArray qualificationItems = null;
        MerchantQualificationCenterActivity activity = this.activity;
        switch (i) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                final String[] strings = new String[]{"-"};
                // expiresDate must split on "-" into exactly three parts; anything else leaves the
                // calendar at the current day.
                List parts = StringsKt.split(activity.expiresDate, strings, false, 0);
                if (parts.size() == 3) {
                    split = parts;
                }
                if (null != split) {
                    try {
                        // The middle part has 1 subtracted because Calendar months start at 0, so
                        // a stored month of 3 becomes index 2. A non-numeric part is caught and
                        // reported, and the date fields set before the failure stay in place.
                        calendar.set(Integer.parseInt((String) split.get(0)), Integer.parseInt((String) split.get(1)) - 1, Integer.parseInt((String) split.get(2)));
                    } catch (Throwable e) {
                        z.c_2.d(e);
                    }
                }
                DatePickerListener dateListener = new DatePickerListener(activity, 2);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, which seed the
                // picker.
                datePickerDialog = new DatePickerDialog(activity, dateListener, calendar.get(1), calendar.get(2), calendar.get(5));
                datePickerDialog.show();
                return unit;
            case 1:
                activity.pickImage("certificate");
                return unit;
            case 2:
                activity.pickImage("storefront");
                return unit;
            case 3:
                // The checks run in a fixed order and stop at the first failure with a toast:
                // permission and review state, pending uploads, expiry date, then the agreement
                // checkbox.
                if (!activity.hasManagePermission() || activity.isReviewPending()) {
                    ToastUtil.showToast("当前暂不能提交，请返回核对状态");
                    return unit;
                }
                if (activity.uploading) {
                    ToastUtil.showToast("请等待图片上传完成");
                    return unit;
                }
                if (StringsKt.isBlank(activity.expiresDate)) {
                    ToastUtil.showToast("请选择证件有效期");
                    return unit;
                }
                if (activity.agreeCheckBox == null || !activity.agreeCheckBox.isChecked()) {
                    ToastUtil.showToast("请先核对并确认资料");
                    return unit;
                }
                // Certificate number, holder name and certificate image are required only when the
                // certificate number field exists. If the holder field is absent in that case,
                // holderText stays null and the same toast is shown.
                if (activity.certificateNoInput != null) {
                    Editable text = activity.certificateNoInput.getText();
                    if (text == null || StringsKt.isBlank(text)) {
                        ToastUtil.showToast("请填写新证件号码和持证人");
                        return unit;
                    }
                    if (activity.holderNameInput != null) {
                        holderText = activity.holderNameInput.getText();
                    }
                    if (null == holderText || StringsKt.isBlank(holderText)) {
                        ToastUtil.showToast("请填写新证件号码和持证人");
                        return unit;
                    }
                }
                if (activity.certificateNoInput != null && StringsKt.isBlank(activity.certificateImagePath)) {
                    ToastUtil.showToast("请上传新证件照片");
                    return unit;
                }
                MerchantQualificationAction2 submit2Action = new MerchantQualificationAction2(activity, 5);
                // On API 33+ without notification permission (0 means granted), the type 5 action
                // is stored as permissionCallback and the request is made with code 7022.
                // Submission then waits for the activity's permission result.
                if (Build.VERSION.SDK_INT >= 33
                        && androidx.core.app.ActivityCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    activity.permissionCallback = submit2Action;
                    activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7022);
                } else if (!androidx.core.app.NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.build(activity);
                    dialog.setTitle("开启审核结果通知");
                    dialog.setMessage("开启通知后，可及时收到资料审核结果。");
                    dialog.setPrimaryButton("暂不开启", new ComponentFactory(1, submit2Action));
                    dialog.setSecondaryButton("去开启", new MerchantQualificationAction2(activity, 6));
                    dialog.show();
                } else {
                    submit2Action.a();
                }
                return unit;
            case 4:
                activity.loadStoreContext();
                return unit;
            case 5:
                JSONObject editingCertificate = activity.editingCertificate;
                // Does nothing when no certificate is being edited.
                if (null != editingCertificate) {
                    String qualKey = editingCertificate.optString("type");
                    String prefix = "sports";
                    // Any type other than "sports" uses the "welfare" prefix, so keys become, for
                    // example, welfare_expire_date and welfare_cert_no.
                    if (!"sports".equals(qualKey)) {
                        prefix = "welfare";
                    }
                    // TreeMap keeps the request parameters sorted by key.
                    TreeMap paramMap = new TreeMap();
                    paramMap.put("purpose", activity.qualificationType);
                    paramMap.put(prefix.concat("_expire_date"), activity.expiresDate);
                    // The media id fields are sent only when non-blank, so a blank path omits the
                    // key instead of sending an empty value.
                    if (!StringsKt.isBlank(activity.certificateImagePath)) {
                        paramMap.put(prefix.concat("_cert_media_id"), activity.certificateImagePath);
                    }
                    if (!StringsKt.isBlank(activity.storefrontImagePath)) {
                        paramMap.put("storefront_media_id", activity.storefrontImagePath);
                    }
                    if (activity.certificateNoInput != null) {
                        String certNo = StringsKt.trim(activity.certificateNoInput.getText().toString()).toString();
                        paramMap.put(prefix.concat("_cert_no"), certNo);
                    }
                    if (activity.holderNameInput != null) {
                        String holder = StringsKt.trim(activity.holderNameInput.getText().toString()).toString();
                        paramMap.put(prefix.concat("_holder"), holder);
                    }
                    TextView submitBtn = activity.submitButton;
                    if (submitBtn != null) {
                        // The button is disabled before posting so repeated taps cannot send a
                        // second request; ResultCallback2 receives the response when the LiveData
                        // emits.
                        submitBtn.setEnabled(false);
                    }
                    activity.getViewModel();
                    androidx.lifecycle.LiveData result = RequestHelper.postRequest("/api/store/qualification/maintain", paramMap);
                    ResultCallback2 callback = new ResultCallback2(activity, 1);
                    result.observe(activity, new FunctionObserver(callback, 2));
                }
                return unit;
            case 6:
                // Opens the system notification settings for this app's package.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                activity.startActivity(intent);
                return Boolean.TRUE;
            case 7:
                // Follows storeContext to qualification, then items, then the first item; if any
                // level is missing, nothing opens.
                if (activity.storeContext != null) {
                    qualification = activity.storeContext.optJSONObject("qualification");
                }
                if (null != qualification) {
                    qualificationItems = qualification.optJSONArray("items");
                }
                if (null != qualificationItems) {
                    item = qualificationItems.optJSONObject(0);
                }
                if (null != item) {
                    activity.qualificationType = "annual_review";
                    activity.openEditPage(item);
                }
                return unit;
            case 8:
                activity.renderRecords();
                return unit;
            case 9:
                activity.startActivity(new Intent(activity, MerchantQualificationActivity.class));
                return unit;
            case 10:
                // A pending review shows the records instead of starting a renewal.
                if (activity.isReviewPending()) {
                    activity.renderRecords();
                } else {
                    if (activity.storeContext != null) {
                        qualification = activity.storeContext.optJSONObject("qualification");
                    }
                    if (null != qualification) {
                        qualificationItems = qualification.optJSONArray("items");
                    }
                    if (null != qualificationItems) {
                        item = qualificationItems.optJSONObject(0);
                    }
                    if (null != item) {
                        activity.qualificationType = "qualification_renewal";
                        activity.openEditPage(item);
                    }
                }
                return unit;
            default:
                activity.renderEditPage(true);
                return unit;
        }
    }
}
