/*
 * Checks owner-tool form input and hands it to StoreOwnerToolActivity when a() runs. Mode 0 calls
 * submitPost with true after light checks, and mode 1 calls submitPost with false after length
 * rules. Any other mode checks and saves business hours and status through saveBusinessSettings. A
 * failing check shows a toast and stops, and every path returns Unit. The two constructors bind
 * the fields to different widgets, so statusSpinner and extra change type by mode and are cast to
 * match.
 */
package app.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.account.ViewUtil;
import app.util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OwnerToolSubmitAction implements C5.a_2 {
    /**
     * Holds the post CheckBox in modes 0 and 1, and in mode 2 holds the ArrayList forwarded to
     * saveBusinessSettings.
     */
    public final Object extra;
    public final int mode;
    public final StoreOwnerToolActivity owner;
    /**
     * A Spinner in modes 0 and 1, but in mode 2 an EditText that is read as trimmed text.
     */
    public final View statusSpinner;
    public final EditText titleInput;
    public final Spinner typeSpinner;
    public final EditText descriptionInput;
    public final EditText endTimeInput;

    public OwnerToolSubmitAction(EditText editText, StoreOwnerToolActivity storeOwnerToolActivity, EditText editText2, Spinner spinner, EditText editText3, EditText editText4, ArrayList arrayList) {
        // Business-settings form. In a(), titleInput is read as the end time, descriptionInput as
        // the start time, endTimeInput as the resume time and typeSpinner as the status.
        this.mode = 2;
        this.titleInput = editText;
        this.owner = storeOwnerToolActivity;
        this.descriptionInput = editText2;
        this.typeSpinner = spinner;
        this.endTimeInput = editText3;
        this.statusSpinner = editText4;
        this.extra = arrayList;
    }

    /**
     * Post form. i must be 0 or 1 to reach a post branch, because any other value goes to the
     * business-settings path.
     */
    public OwnerToolSubmitAction(StoreOwnerToolActivity storeOwnerToolActivity, EditText editText, Spinner spinner, Spinner spinner2, EditText editText2, EditText editText3, CheckBox checkBox, int i) {
        this.mode = i;
        this.owner = storeOwnerToolActivity;
        this.titleInput = editText;
        this.typeSpinner = spinner;
        this.statusSpinner = spinner2;
        this.descriptionInput = editText2;
        this.endTimeInput = editText3;
        this.extra = checkBox;
    }

    @Override
    public Object a() {
        if (this.mode == 0) {
            StoreOwnerToolActivity storeOwnerToolActivity = this.owner;
            // A running upload blocks saving first. After that, images the editor reports as still
            // pending block it.
            if (storeOwnerToolActivity.imagesUploading) {
                ToastUtil.showToast("图片正在上传，请稍后保存");
            } else {
                PostEditorForm postBodyBuilder = storeOwnerToolActivity.postBody;
                if (postBodyBuilder != null ? postBodyBuilder.hasPendingUploads() : false) {
                    ToastUtil.showToast("有图片未上传，请重试或删除后保存");
                } else {
                    String title = ViewUtil.getTrimmedText(this.titleInput);
                    PostEditorForm postBodyBuilder2 = this.owner.postBody;
                    // Strips U+FFFC object-replacement characters, which mark embedded objects
                    // such as spans, before trimming, so a body that holds only such objects
                    // counts as empty text.
                    String body = postBodyBuilder2 != null ? StringsKt.trim(StringsKt.replace(postBodyBuilder2.editor.getText().toString(), "\ufffc", "", false)).toString() : null;
                    if (body == null) {
                        body = "";
                    }
                    if (StringsKt.isBlank(title) && StringsKt.isBlank(body) && this.owner.postImages.isEmpty()) {
                        ToastUtil.showToast("请先填写标题、正文或添加图片");
                    } else {
                        // Mode 0 reads the visibility from typeSpinner and the category from
                        // statusSpinner. Mode 1 reads them the other way round.
                        String visibility = this.owner.visibilityAt(this.typeSpinner.getSelectedItemPosition());
                        Object selectedItem = ((Spinner) this.statusSpinner).getSelectedItem();
                        String category = selectedItem != null ? selectedItem.toString() : null;
                        this.owner.submitPost(true, title, category == null ? "" : category, body, visibility, ViewUtil.getTrimmedText(this.descriptionInput), ViewUtil.getTrimmedText(this.endTimeInput), ((CheckBox) this.extra).isChecked());
                    }
                }
            }
            return Unit.INSTANCE;
        }
        if (this.mode == 1) {
            StoreOwnerToolActivity storeOwnerToolActivity = this.owner;
            if (storeOwnerToolActivity.imagesUploading) {
                ToastUtil.showToast("图片正在上传，请稍后提交");
            } else {
                PostEditorForm postBodyBuilder = storeOwnerToolActivity.postBody;
                if (postBodyBuilder != null ? postBodyBuilder.hasPendingUploads() : false) {
                    ToastUtil.showToast("有图片未上传，请重试或删除后继续");
                } else {
                    String title = ViewUtil.getTrimmedText(this.titleInput);
                    PostEditorForm postBodyBuilder2 = this.owner.postBody;
                    String body = postBodyBuilder2 != null ? StringsKt.trim(StringsKt.replace(postBodyBuilder2.editor.getText().toString(), "\ufffc", "", false)).toString() : null;
                    if (body == null) {
                        body = "";
                    }
                    int size = this.owner.postImages.size();
                    String trimmedTitle = StringsKt.trim(title).toString();
                    String trimmedBody = StringsKt.trim(body).toString();
                    String message;
                    // Failures are checked in order. First, no images together with an empty body
                    // fails. Next, a title under 2 characters fails when it is non-empty or there
                    // are no images. Last, a body under 10 characters fails when there are no
                    // images. For example, 1 image with an empty title and body passes, while no
                    // images, a 2-character title and a 5-character body fails the body rule.
                    if (size != 0 || trimmedBody.length() != 0) {
                        if ((trimmedTitle.length() > 0 || size == 0) && trimmedTitle.length() < 2) {
                            message = "动态标题至少需要2个字";
                        } else {
                            message = (size != 0 || trimmedBody.length() >= 10) ? null : "动态正文至少需要10个字，或添加图片";
                        }
                    } else {
                        message = "请填写正文或添加至少一张图片";
                    }
                    if (message == null) {
                        Object selectedItem = this.typeSpinner.getSelectedItem();
                        String category = selectedItem != null ? selectedItem.toString() : null;
                        this.owner.submitPost(false, title, category == null ? "" : category, body, this.owner.visibilityAt(((Spinner) this.statusSpinner).getSelectedItemPosition()), ViewUtil.getTrimmedText(this.descriptionInput), ViewUtil.getTrimmedText(this.endTimeInput), ((CheckBox) this.extra).isChecked());
                    } else {
                        ToastUtil.showToast(message);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        List list = StoreOwnerToolActivity.DEFAULT_ITEMS;
        if (Intrinsics.areEqual(this.titleInput.getTag(), "business_end_unconfirmed")) {
            ToastUtil.showToast("请选择结束时间");
        } else {
            String startTime = ViewUtil.getTrimmedText(this.descriptionInput);
            String endTime = StringsKt.trim(this.titleInput.getText().toString()).toString();
            if (StoreOwnerToolActivity.isValidTime(startTime) && StoreOwnerToolActivity.isValidTime(endTime)) {
                int selectedItemPosition = this.typeSpinner.getSelectedItemPosition();
                // Position 1 maps to "temporary_closed", 2 to "suspended", and any other position,
                // including 0, to "normal".
                String status = selectedItemPosition != 1 ? selectedItemPosition != 2 ? "normal" : "suspended" : "temporary_closed";
                // Turns "yyyy-MM-dd HH:mm" input into the 'T'-separated form that the parser below
                // expects and that is forwarded as resumeAt.
                String resumeAt = StringsKt.replace(StringsKt.trim(this.endTimeInput.getText().toString()).toString(), ' ', 'T', false);
                if (status.equals("temporary_closed")) {
                    // A temporary closure needs a valid resume time in the future
                    Object result;
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA);
                        // Non-lenient parsing rejects out-of-range fields such as month 13 instead
                        // of rolling them over.
                        simpleDateFormat.setLenient(false);
                        Date parse = simpleDateFormat.parse(resumeAt);
                        result = Boolean.valueOf(parse != null && parse.after(new Date()));
                    } catch (Throwable th) {
                        // Any parse throwable goes to z.c_2.d. The check below then counts the
                        // input valid only when result is not an n5.g_2 and is Boolean true, so a
                        // past time or bad text stops the save.
                        result = z.c_2.d(th);
                    }
                    if (!(result instanceof n5.g_2 ? false : ((Boolean) result).booleanValue())) {
                        ToastUtil.showToast("临时歇业必须填写正确的恢复营业时间");
                        return Unit.INSTANCE;
                    }
                }
                // Name, intro, address, business days, the four home-config flags (each true when
                // missing) and the feature order come from the activity's current state. Only the
                // times, status, resume time, the text field and the list come from this form.
                this.owner.saveBusinessSettings(this.owner.storeNameText(), this.owner.storeIntroText(), this.owner.storeAddressText(), startTime, endTime, this.owner.selectedBusinessDays(), status, resumeAt, ViewUtil.getTrimmedText((EditText) this.statusSpinner), (ArrayList) this.extra, this.owner.homeConfig.optBoolean("showAppDrawReminder", true), this.owner.homeConfig.optBoolean("showIdentity", true), this.owner.homeConfig.optBoolean("showServicePanel", true), this.owner.homeConfig.optBoolean("showTodayBoard", true), this.owner.currentFeatureOrder());
            } else {
                ToastUtil.showToast("营业时间必须填写，并使用 HH:mm 格式");
            }
        }
        return Unit.INSTANCE;
    }
}
