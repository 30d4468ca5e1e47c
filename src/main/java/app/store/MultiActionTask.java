/*
 * Runs one of three deferred actions when a() is called through C5.a_2, picked by the mode fixed
 * at construction. The seven fields are untyped slots that each branch casts to the type it needs,
 * so a caller must fill every slot with what its mode expects, or a() throws ClassCastException.
 * Mode 0 filters the group list against parallel flags, builds a sorted form and posts it,
 * observed with the owner activity. Mode 1 parses two time fields and hands the start and a
 * derived end to a picker callback.
 */
package app.store;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.math.LotteryHelpers;
import app.merchant.trend.SwitchCallback;
import app.network.RequestHelper;
import app.util.ContainerFrameLayout;
import app.util.HistoryYearSync;
import app.util.ReliabilityMonitor;

import com.nortaza.caizhantong.ui.activity.shop.StoreOwnerToolActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;
import org.json.JSONArray;

/**
 * One callback whose fields change meaning with mode. Mode 0 saves an audience user's groups,
 * remark and status. Mode 1 opens the start-time picker. Any other value goes to
 * ReliabilityMonitor.resizeSheet. Each field is cast in a() to the type its mode expects.
 */
public final class MultiActionTask implements C5.a_2 {
   /**
    * Holds the AudienceUserDetail in mode 0, the end-time EditText in mode 1 and a
    * ContainerFrameLayout otherwise.
    */
   public final Object keyOrStartInput;
   /**
    * Holds per-group boolean[] flags in mode 0, a TextView in mode 1 and the View passed last to
    * resizeSheet otherwise.
    */
   public final Object checked;
   public final int mode;
   /**
    * Holds the remark EditText in mode 0, the start-time EditText in mode 1 and a SwitchCallback
    * otherwise.
    */
   public final Object remarkInput;
   /**
    * Holds the AudienceGroup2 list in mode 0, which is read in step with checked, and the Activity
    * in every other mode.
    */
   public final Object context;
   /**
    * Holds the StoreOwnerToolActivity that sends and observes the save in mode 0, a TextView in
    * mode 1 and a Ref.IntRef otherwise.
    */
   public final Object owner;
   /**
    * Holds the status Spinner in mode 0, a TextView in mode 1 and a ScrollView otherwise.
    */
   public final View statusView;

   /**
    * Mode 1 only: the start input goes into remarkInput and the end input into keyOrStartInput,
    * which is the order case 1 reads them back in.
    */
   public MultiActionTask(EditText startInput, EditText endInput, Activity activity, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
      super();
      this.mode = 1;
      this.remarkInput = startInput;
      this.keyOrStartInput = endInput;
      this.context = activity;
      this.statusView = firstLabel;
      this.owner = secondLabel;
      this.checked = thirdLabel;
   }

   /**
    * General form that stores every slot uncast, so a wrong type shows up only when a() runs.
    */
   public MultiActionTask(Object keyOrStartInput, Object context, Object remarkInput, ViewGroup statusView, Object owner, Object checked, int mode) {
      super();
      this.mode = mode;
      this.keyOrStartInput = keyOrStartInput;
      this.context = context;
      this.remarkInput = remarkInput;
      this.statusView = statusView;
      this.owner = owner;
      this.checked = checked;
   }

   @Override
   public final Object a() {
      switch(this.mode) {
         case 0:
            List labels = StoreOwnerToolActivity.featureLabels;
            AudienceUserDetail user = (AudienceUserDetail)this.keyOrStartInput;
            // TreeMap keeps the form keys in sorted order.
            TreeMap params = new TreeMap();
            params.put("user_key", user.audienceKey);
            ArrayList selectedGroups = new ArrayList();
            Iterator groupIterator = ((List)this.context).iterator();

            // index tracks each group's position so that it lines up with the flag at the same
            // position in checked.
            for(int index = 0; groupIterator.hasNext(); ) {
               Object item = groupIterator.next();
               int nextIndex = index + 1;
               // Guards the int counter against wrapping past Integer.MAX_VALUE into a negative
               // value.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               AudienceGroup2 group = (AudienceGroup2)item;
               // A group is selected when its position is flagged in the checked array.
               boolean isChecked;
               if (index >= 0) {
                  boolean[] checkedFlags = (boolean[])this.checked;
                  // Flags past the end of the array count as unchecked: with three groups and a
                  // two-element array, the third group is never sent.
                  if (index < checkedFlags.length) {
                     isChecked = checkedFlags[index];
                  } else {
                     isChecked = false;
                  }
               } else {
                  isChecked = false;
               }

               if (isChecked) {
                  selectedGroups.add(item);
               }

               index = nextIndex;
            }

            // Presized to the number of selected groups; the 10 is used only when the argument is
            // not a Collection.
            ArrayList groupIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedGroups, 10));
            Iterator selectedIterator = selectedGroups.iterator();

            while(selectedIterator.hasNext()) {
               AudienceGroup2 selected = (AudienceGroup2)selectedIterator.next();
               groupIds.add(selected.id);
            }

            // The ids are sent as one JSON array string, and an empty selection is sent as [].
            params.put("group_ids", (new JSONArray(groupIds)).toString());
            // Leading and trailing whitespace is trimmed, so a blank remark is sent as an empty
            // string.
            params.put("remark", StringsKt.trim(((EditText)this.remarkInput).getText().toString()).toString());
            String status;
            // Spinner position 1 maps to blacklisted, and every other position, including 0, maps
            // to active.
            if (((Spinner)this.statusView).getSelectedItemPosition() == 1) {
               status = "blacklisted";
            } else {
               status = "active";
            }

            params.put("status", status);
            StoreOwnerToolActivity activity = (StoreOwnerToolActivity)this.owner;
            activity.requestHelper();
            RequestHelper.postRequest("/api/store/audience/user/save", params).observe(activity, new FunctionObserver(new StoreToolActionHandler(3, activity), 6));
            // Mode 0 returns Boolean.TRUE, while modes 1 and default return Unit.
            return Boolean.TRUE;
         case 1:
            EditText startInput = (EditText)this.remarkInput;
            // A start that parseMinutes returns null for is treated as 0.
            Integer startValue = LotteryHelpers.parseMinutes(startInput.getText().toString());
            int startMinutes;
            if (startValue != null) {
               startMinutes = startValue;
            } else {
               startMinutes = 0;
            }

            EditText endInput = (EditText)this.keyOrStartInput;
            Integer endValue = LotteryHelpers.parseMinutes(endInput.getText().toString());
            int duration;
            if (endValue != null) {
               duration = endValue;
            } else {
               duration = 0;
            }

            // duration is the end value minus the start value.
            duration -= startMinutes;
            // An end not after the start wraps past midnight.
            if (duration <= 0) {
               // Example: a start of 1320 and an end of 60 give 60 - 1320 = -1260, plus 1440 =
               // 180. Equal start and end give a full 1440.
               duration += 1440;
            }

            // HistoryYearSync receives the end as start plus duration, which can exceed 1440 (1320
            // + 180 = 1500 in the example), along with both inputs and the three labels. The
            // picker opens at the current start.
            LotteryHelpers.showTimePickerDialog((Activity)this.context, "开始时间", null, startMinutes, new HistoryYearSync(startInput, duration + startMinutes, endInput, (TextView)this.statusView, (TextView)this.owner, (TextView)this.checked, (Activity)this.context));
            return Unit.INSTANCE;
         default:
            // Passes the slots through unchanged; this line only does the casts.
            ReliabilityMonitor.resizeSheet((ContainerFrameLayout)this.keyOrStartInput, (Activity)this.context, (SwitchCallback)this.remarkInput, (ScrollView)this.statusView, (kotlin.jvm.internal.Ref.IntRef)this.owner, (View)this.checked);
            return Unit.INSTANCE;
      }
   }
}
