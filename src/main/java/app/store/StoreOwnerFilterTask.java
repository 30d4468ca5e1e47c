/*
 * Runs one of three actions chosen by mode, reusing the five untyped fields for different argument
 * types in each mode. Mode 0 compares the earlier and current checkbox states of a user list,
 * collects the audience keys to add and to remove, and starts a member update. Mode 1 reads the
 * search field and the two spinners into the activity's audience filter and reloads from page 1.
 * Other modes forward four strings to the API client's server get call and return its result.
 */
package app.store;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import app.account.ViewUtil;
import app.network.ApiClient;
import app.util.ToastUtil;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * StoreOwnerToolActivity actions: saving group members (mode 0), applying the audience
 * filter (mode 1) and a server GET request (other modes).
 */
public final class StoreOwnerFilterTask implements C5.a_2 {

    public final int mode;
    /**
     * Modes 0 and 1 expect the StoreOwnerToolActivity here, and other modes an ApiClient.
     */
    public final Object owner;
    public final Object input;
    public final Object spinner;
    public final Object filterSource;
    public final Object statusSpinner;

    public StoreOwnerFilterTask(Object owner,Object input,Object spinner,Object filterSource,Object statusSpinner,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.spinner = spinner;
        this.filterSource = filterSource;
        this.statusSpinner = statusSpinner;
    }
    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                StoreOwnerToolActivity activity = (StoreOwnerToolActivity) owner;
                AudienceGroup group = (AudienceGroup) input;
                List all = (List) spinner;
                boolean[] old = (boolean[]) filterSource;
                boolean[] checked = (boolean[]) statusSpinner;

                // Users that were not in the group and are checked now
                ArrayList toAdd = new ArrayList<>();
                // A position past the end of old counts as not previously a member, and a position
                // past the end of checked counts as unchecked; with old [true,false,true] and
                // checked [true,true,false], index 1 is added and index 2 removed.
                int index = 0;
                for (Object item : all) {
                    int next = index + 1;
                    // The index turns negative only if the int counter overflows, and then this
                    // throws instead of continuing.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if ((index >= 0 && index < old.length ? !old[index] : true)
                            && (index >= 0 && index < checked.length ? checked[index] : false)) {
                        toAdd.add(item);
                    }
                    index = next;
                }
                ArrayList addKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toAdd, 10));
                // Every collected element must be an AudienceUserDetail, or the cast in this loop
                // fails.
                for (AudienceUserDetail user : (ArrayList<AudienceUserDetail>) toAdd) {
                    addKeys.add(user.audienceKey);
                }

                // Users that were in the group and are unchecked now
                ArrayList toRemove = new ArrayList<>();
                int index2 = 0;
                for (Object item : all) {
                    int next = index2 + 1;
                    if (index2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if ((index2 >= 0 && index2 < old.length ? old[index2] : false)
                            && (index2 >= 0 && index2 < checked.length ? !checked[index2] : true)) {
                        toRemove.add(item);
                    }
                    index2 = next;
                }
                ArrayList removeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toRemove, 10));
                for (AudienceUserDetail user : (ArrayList<AudienceUserDetail>) toRemove) {
                    removeKeys.add(user.audienceKey);
                }

                // When nothing changed, a toast is shown and no request is made.
                if (addKeys.isEmpty() && removeKeys.isEmpty()) {
                    ToastUtil.showToast("分组成员没有变化");
                } else {
                    // The add keys go out with this call, while the remove keys travel to an
                    // ActionTask built with mode 5 that is passed along as the follow-up.
                    activity.updateGroupMembers(group.id, "add", addKeys, false, new ActionTask(activity, group, removeKeys, 5));
                }
                // Mode 0 returns Boolean.TRUE, whereas mode 1 returns Unit.INSTANCE.
                return Boolean.TRUE;
            }
            case 1: {
                StoreOwnerToolActivity activity = (StoreOwnerToolActivity) owner;
                String keyword = ViewUtil.getTrimmedText((EditText) input);
                activity.audienceSearch = keyword;
                AdapterView groupSpinner = (Spinner) spinner;
                int groupPosition = groupSpinner.getSelectedItemPosition();
                String status = "all";
                String audienceGroup;
                // Position 0 is "all", 1 is "ungrouped", the rest map to the loaded groups
                if (groupPosition != 0) {
                    if (groupPosition == 1) {
                        audienceGroup = "ungrouped";
                    } else {
                        // Position 2 maps to groups index 0; getOrNull yields null for an
                        // out-of-range index, and a missing group or a null id falls back to
                        // "all".
                        AudienceGroup group = (AudienceGroup) CollectionsKt.getOrNull(((AudienceData) filterSource).groups, groupSpinner.getSelectedItemPosition() - 2);
                        if (group != null) {
                            audienceGroup = group.id;
                            if (audienceGroup == null) {
                                audienceGroup = "all";
                            }
                        } else {
                            audienceGroup = "all";
                        }
                    }
                } else {
                    audienceGroup = "all";
                }
                activity.audienceGroup = audienceGroup;
                int statusPosition = ((Spinner) statusSpinner).getSelectedItemPosition();
                // Status position 1 selects active and 2 blacklisted, while any other position
                // keeps all.
                if (statusPosition != 1) {
                    if (statusPosition == 2) {
                        status = "blacklisted";
                    }
                } else {
                    status = "active";
                }
                activity.audienceStatus = status;
                // Changing the filters clears the current user selection and reloads starting from
                // page 1.
                activity.selectedUserKeys.clear();
                activity.hideKeyboard();
                activity.loadAudiencePage(1);
                return Unit.INSTANCE;
            }
            default: {
                // The four fields are passed in order as strings, so a non-string value would fail
                // the casts.
                return ((ApiClient) this.owner).getServer().get((String) input, (String) spinner, (String) filterSource, (String) statusSpinner);
            }
        }
    }
}
