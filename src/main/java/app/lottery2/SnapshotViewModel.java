/*
 * Starts a background capture of three views and hands back a LiveData for its outcome.
 */
package app.lottery2;

import app.check.Intrinsics;
import app.store.StoreTask;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SnapshotViewModel extends ViewModel {
   public static MutableLiveData captureViews(View view1, View view2, View view3, String name, Activity activity) {
      Intrinsics.checkNotNullParameter(view1, "view1");
      Intrinsics.checkNotNullParameter(view2, "view2");
      Intrinsics.checkNotNullParameter(view3, "view3");
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The LiveData is returned at once, before the thread started next has run; StoreTask gets
      // it with the activity, name and three views, and name is not checked for null.
      MutableLiveData result = new MutableLiveData();
      (new Thread(new StoreTask(activity, name, result, view1, view2, view3))).start();
      return result;
   }
}
