/*
 * Handles clicks on the community creator form. Mode 0 closes the activity, and any other mode
 * checks the three trimmed inputs and, if they pass, posts them as an application. Checking stops
 * at the first failing field and shows one toast. On submit the button is disabled and relabelled
 * before the POST. The returned LiveData is observed with a CreatorStatusCallback in mode 0, which
 * handles the reply.
 */
package app.store;

import android.view.View;

import com.nortaza.caizhantong.ui.activity.shop.CommunityCreatorActivity;

import java.util.TreeMap;

import app.account.ViewUtil;
import app.network.RequestHelper;
import app.util.ToastUtil;

public final class CommunityApplyClickListener implements View.OnClickListener {
    public final int mode;
    public final CommunityCreatorActivity activity;

    public CommunityApplyClickListener(CommunityCreatorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommunityCreatorActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultValue = CommunityCreatorActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            default:
                int defaultValue2 = CommunityCreatorActivity.DEFAULT_VALUE;
                String expertise = ViewUtil.getTrimmedText(activity.getBinding().expertiseInput);
                String bio = ViewUtil.getTrimmedText(activity.getBinding().bioInput);
                String proofNote = ViewUtil.getTrimmedText(activity.getBinding().proofNoteInput);
                // Fields are checked in order: expertise needs at least 4 characters, and bio and
                // proof note at least 20 each. For example, a 19-character bio shows only the bio
                // toast, even if the proof note is also short.
                if (expertise.length() < 4) {
                    ToastUtil.showToast("请填写擅长领域");
                } else if (bio.length() < 20) {
                    ToastUtil.showToast("个人介绍至少需要20个字");
                } else if (proofNote.length() < 20) {
                    ToastUtil.showToast("公开记录说明至少需要20个字");
                } else {
                    // The TreeMap keeps its keys sorted: bio, expertise, proof_note.
                    TreeMap map = new TreeMap();
                    map.put("expertise", expertise);
                    map.put("bio", bio);
                    map.put("proof_note", proofNote);
                    // Disabling the button blocks a second submit while the request is open.
                    // CreatorStatusCallback mode 0 enables it again and restores its label when
                    // the reply arrives.
                    activity.getBinding().submitButton.setEnabled(false);
                    activity.getBinding().submitButton.setText("正在提交");
                    activity.getViewModel().getClass();
                    androidx.lifecycle.LiveData liveData = RequestHelper.postRequest("/api/community/creator/apply", map);
                    CreatorStatusCallback statusCallback = new CreatorStatusCallback(activity, 0);
                    // The activity is the lifecycle owner, so the callback only runs while the
                    // activity is observing.
                    liveData.observe(activity, new FunctionObserver(statusCallback, 0));
                }
                break;
        }
    }
}
