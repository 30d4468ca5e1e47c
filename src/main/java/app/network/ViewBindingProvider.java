/*
 * Turns a stored integer kind and one target object into a result on demand: a screen's view
 * binding, a Boolean, an Iterator, or Unit after a background-work action. The constructor only
 * stores the pair, and all the work happens when a() runs. Nothing is cached, so every call
 * repeats the work. For the layout kinds, a() inflates the activity's layout detached from any
 * parent, checks each required child in a fixed order, and wraps the children in the matching
 * binding, or throws naming the first absent one. Two kinds drive WorkManager: one enqueues a
 * continuation inside a database transaction and then schedules it, and the other cancels the
 * system jobs and reschedules from the database.
 */
package app.network;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.nortaza.caizhantong.module.imageselector.ClipImageActivity;
import com.nortaza.caizhantong.ui.activity.account.ChangePassWordActivity;
import com.nortaza.caizhantong.ui.activity.account.LogOffSuccessActivity;
import com.nortaza.caizhantong.ui.activity.account.email.EmailForgetPwdActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedBackActivity;
import com.nortaza.caizhantong.ui.activity.feedback.FeedbackHistoryActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballModelInfoActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageCenterActivity;
import com.nortaza.caizhantong.ui.activity.notice.DataNoticeActivity;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.privacy.LogOffItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.PrivacyItemActivity;
import com.nortaza.caizhantong.ui.activity.privacy.UserAgreementItemActivity;
import com.nortaza.caizhantong.ui.activity.setting.AboutUsActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.view.CropImageView;

import databinding.AboutUsBinding;
import databinding.AccountInfoUpdateBinding;
import databinding.AppPageBinding;
import databinding.ChangeAccountBinding;
import databinding.ChangeNickNameBinding;
import databinding.ChangePassWordBinding;
import databinding.ClipImageBinding;
import databinding.DataNoticeBinding;
import databinding.EmailForgetPwdBinding;
import databinding.FeedBackBinding;
import databinding.FootballHomeBinding;
import databinding.FootballMatchAnalysisBinding;
import databinding.FootballModelInfoBinding;
import databinding.LocalListChangeBinding;
import databinding.LogOffItemBinding;
import databinding.LogOffSuccessBinding;
import databinding.MainBinding;
import databinding.PrivacyBinding;
import app.util.LoginState;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;

/**
 * Supplies a result chosen by kind. Most kinds inflate one activity's layout and return its
 * binding, and the rest run a one-off action. target must be the type that kind's case casts it
 * to. A wrong pairing is not caught when the object is built; it only fails with
 * ClassCastException when a() runs.
 */
public final class ViewBindingProvider implements C5.a_2 {
    /**
     * Selects the switch case in a(). The values 0 to 22 each have their own case, and every other
     * value, negatives included, falls to the default case, which needs an AboutUsActivity as
     * target.
     */
    public final int kind;
    /**
     * Carries the input for the chosen case: a String for kind 0, a WorkContinuationImpl for 5, a
     * WorkManagerImpl for 6, an ArrayList for 12, and an activity of the case's type otherwise.
     * Only the reference is stored, so a() sees the object's state at call time, not at
     * construction.
     */
    public final Object target;

    /**
     * Nothing is checked here: any int and any object are stored as given, and the pairing is
     * trusted until a().
     */
    public ViewBindingProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds a new result on every call, so two calls for a layout kind inflate two separate view
     * trees and return two bindings. The return type is Object, and callers must cast it to what
     * the kind yields: Boolean for 0 and 8, Unit for 5 and 6, Iterator for 12, a binding
     * otherwise. Exceptions from the casts, the lookups or the WorkManager calls leave a()
     * unchanged.
     */
    @Override
    public final Object a() {
        // Shared return value for the two WorkManager kinds, which have no other result to hand
        // back.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                LoginState loginState = LoginState.ISLOGIN;
                // The stored string is the receiver of equals, so the comparison is exact and
                // case-sensitive. When a stored value exists, a null target yields false rather
                // than an exception.
                return Boolean.valueOf(PrefsStore.getString("TOKEN").equals((String) this.target));
            case 1:
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, detached, so the caller decides where the binding's root view is placed.
                View inflate = ((ClipImageActivity) this.target).getLayoutInflater().inflate(2131427364, (ViewGroup) null, false);
                // i4 always holds the id of the child about to be checked, so a failed check
                // leaves the right id for the throw below. For example, if the crop view is found
                // but the next lookup returns null, i4 is 2131231192 when the exception is built.
                int i4 = 2131230996;
                CropImageView cropImageView = (CropImageView) e_2.q(inflate, 2131230996);
                if (cropImageView != null) {
                    i4 = 2131231192;
                    // This child must be present but is not kept, because ClipImageBinding
                    // receives only the crop view and the two text views.
                    if (((ImageView) e_2.q(inflate, 2131231192)) != null) {
                        i4 = 2131231723;
                        TextView textView = (TextView) e_2.q(inflate, 2131231723);
                        if (textView != null) {
                            i4 = 2131231937;
                            TextView textView2 = (TextView) e_2.q(inflate, 2131231937);
                            if (textView2 != null) {
                                // The root is cast to RelativeLayout, so a layout whose root
                                // element has another type fails here with ClassCastException
                                // instead of the missing-view error.
                                return new ClipImageBinding((RelativeLayout) inflate, cropImageView, textView, textView2);
                            }
                        }
                    }
                }
                // Reached only when a check fails. getResourceName turns the numeric id into its
                // package:type/entry name and throws Resources.NotFoundException if the id is not
                // a resource. A missing child surfaces as NullPointerException, so callers
                // catching specific types must catch that one.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
            case 2:
                // Same inflate-then-check pattern as kind 1, with eight required children checked
                // in the order they are passed to ChangePassWordBinding.
                View inflate2 = ((ChangePassWordActivity) this.target).getLayoutInflater().inflate(2131427363, (ViewGroup) null, false);
                int i5 = 2131231063;
                EditText editText = (EditText) e_2.q(inflate2, 2131231063);
                if (editText != null) {
                    i5 = 2131231076;
                    EditText editText2 = (EditText) e_2.q(inflate2, 2131231076);
                    if (editText2 != null) {
                        i5 = 2131231078;
                        EditText editText3 = (EditText) e_2.q(inflate2, 2131231078);
                        if (editText3 != null) {
                            i5 = 2131231168;
                            ImageView imageView0 = (ImageView) e_2.q(inflate2, 2131231168);
                            if (imageView0 != null) {
                                i5 = 2131231798;
                                TextView textView0 = (TextView) e_2.q(inflate2, 2131231798);
                                if (textView0 != null) {
                                    i5 = 2131231954;
                                    TextView textView01 = (TextView) e_2.q(inflate2, 2131231954);
                                    if (textView01 != null) {
                                        i5 = 2131231958;
                                        TextView textView02 = (TextView) e_2.q(inflate2, 2131231958);
                                        if (textView02 != null) {
                                            i5 = 2131232024;
                                            // The last child is fetched and kept as a plain View,
                                            // so any view type with that id satisfies the check.
                                            View view0 = e_2.q(inflate2, 2131232024);
                                            if (view0 != null) {
                                                // All eight children are kept, and the root must be
                                                // a LinearLayout for the cast to succeed.
                                                return new ChangePassWordBinding((LinearLayout) inflate2, editText, editText2, editText3, imageView0, textView0, textView01, textView02, view0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            case 3:
                // Kind 3 checks three children but tracks the failing id differently from its
                // neighbours.
                View inflate3 = ((LogOffSuccessActivity) this.target).getLayoutInflater().inflate(2131427388, (ViewGroup) null, false);
                // i3 starts at the id of the last child, not the first. The else branches below
                // overwrite it for the first two children. If those two are found and only the
                // last is null, no branch writes i3, and its initial value is already the right
                // one. For example, if the image is found and the text view is null, the inner
                // else sets i3 to 2131231937.
                int i3 = 2131232024;
                ImageView imageView = (ImageView) e_2.q(inflate3, 2131231168);
                if (imageView != null) {
                    TextView textView3 = (TextView) e_2.q(inflate3, 2131231937);
                    if (textView3 != null) {
                        View view1 = e_2.q(inflate3, 2131232024);
                        if (view1 != null) {
                            return new LogOffSuccessBinding((LinearLayout) inflate3, imageView, textView3, view1);
                        }
                    } else {
                        i3 = 2131231937;
                    }
                } else {
                    i3 = 2131231168;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i3)));
            case 4:
                // Kind 4 checks seventeen children. Four LinearLayouts and one RelativeLayout must
                // exist but are dropped, and EmailForgetPwdBinding keeps the other twelve besides
                // the root.
                View inflate4 = ((EmailForgetPwdActivity) this.target).getLayoutInflater().inflate(2131427376, (ViewGroup) null, false);
                int i6 = 2131231063;
                EditText editText4 = (EditText) e_2.q(inflate4, 2131231063);
                if (editText4 != null) {
                    i6 = 2131231069;
                    EditText editText5 = (EditText) e_2.q(inflate4, 2131231069);
                    if (editText5 != null) {
                        i6 = 2131231073;
                        EditText editText6 = (EditText) e_2.q(inflate4, 2131231073);
                        if (editText6 != null) {
                            i6 = 2131231080;
                            EditText editText7 = (EditText) e_2.q(inflate4, 2131231080);
                            if (editText7 != null) {
                                i6 = 2131231168;
                                ImageView imageView3 = (ImageView) e_2.q(inflate4, 2131231168);
                                if (imageView3 != null) {
                                    i6 = 2131231243;
                                    if (((LinearLayout) e_2.q(inflate4, 2131231243)) != null) {
                                        i6 = 2131231256;
                                        if (((LinearLayout) e_2.q(inflate4, 2131231256)) != null) {
                                            i6 = 2131231285;
                                            if (((LinearLayout) e_2.q(inflate4, 2131231285)) != null) {
                                                i6 = 2131231287;
                                                if (((LinearLayout) e_2.q(inflate4, 2131231287)) != null) {
                                                    // Unlike its neighbours, this check does not assign
                                                    // i6 first, so i6 still holds the previous
                                                    // LinearLayout's id here. The matching else branch
                                                    // further down writes the RelativeLayout's id.
                                                    if (((RelativeLayout) e_2.q(inflate4, 2131231537)) != null) {
                                                        i6 = 2131231780;
                                                        TextView textView4 = (TextView) e_2.q(inflate4, 2131231780);
                                                        if (textView4 != null) {
                                                            i6 = 2131231930;
                                                            TextView textView5 = (TextView) e_2.q(inflate4, 2131231930);
                                                            if (textView5 != null) {
                                                                i6 = 2131231954;
                                                                TextView textView6 = (TextView) e_2.q(inflate4, 2131231954);
                                                                if (textView6 != null) {
                                                                    i6 = 2131231955;
                                                                    TextView textView7 = (TextView) e_2.q(inflate4, 2131231955);
                                                                    if (textView7 != null) {
                                                                        i6 = 2131231956;
                                                                        TextView textView8 = (TextView) e_2.q(inflate4, 2131231956);
                                                                        if (textView8 != null) {
                                                                            i6 = 2131231958;
                                                                            TextView textView81 = (TextView) e_2.q(inflate4, 2131231958);
                                                                            if (textView81 != null) {
                                                                                i6 = 2131232024;
                                                                                View view2 = e_2.q(inflate4, 2131232024);
                                                                                if (view2 != null) {
                                                                                    return new EmailForgetPwdBinding((LinearLayout) inflate4, editText4, editText5, editText6, editText7, imageView3, textView4, textView5, textView6, textView7, textView8, textView81, view2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Paired with the RelativeLayout check. Without it,
                                                        // a missing RelativeLayout would be reported under
                                                        // the id of the last LinearLayout.
                                                        i6 = 2131231537;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A single throw serves every failed check, and it reports whatever i6 held when
                // the nesting was left.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i6)));
            case 5:
                // The target must be a WorkContinuationImpl, or this cast throws
                // ClassCastException before any cycle check or database work.
                androidx.work.impl.WorkContinuationImpl workContinuation = (androidx.work.impl.WorkContinuationImpl) this.target;
                HashSet hashSet = new HashSet();
                // This is a copy of the continuation's ids, so the cycle scan never iterates over
                // workContinuation.getIds() itself.
                hashSet.addAll(workContinuation.getIds());
                // prerequisitesFor returns the set of ids that this continuation depends on. Any
                // overlap with the continuation's own ids means the chain depends on itself.
                java.util.Set collectIds = androidx.work.impl.WorkContinuationImpl.prerequisitesFor(workContinuation);
                Iterator it = hashSet.iterator();
                // a cycle exists when one of the continuation's own ids is also among its prerequisites
                boolean hasCycles = true;
                // The scan breaks at the first own id found among the prerequisites, leaving
                // hasCycles true. Only by exhausting the iterator does it reach the branch that
                // clears the flag. Example: own ids {x}, prerequisites {x, y}, so the first check
                // hits x, the loop breaks, and the exception below is thrown. With no own ids, the
                // iterator is empty at once and hasCycles becomes false.
                while (true) {
                    if (!it.hasNext()) {
                        hashSet.removeAll(workContinuation.getIds());
                        hasCycles = false;
                        break;
                    }
                    if (collectIds.contains((String) it.next())) {
                        break;
                    }
                }
                if (hasCycles) {
                    // The message embeds the continuation's toString. Nothing has been written to
                    // the database when this throws, because the transaction starts only
                    // afterwards.
                    throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ")");
                }
                // The manager that owns the continuation supplies the database, the configuration
                // and the schedulers used below, so all three come from the same instance.
                androidx.work.impl.WorkManagerImpl workCancelTarget = workContinuation.getWorkManagerImpl();
                WorkDatabase workDatabase = workCancelTarget.getWorkDatabase();
                // The call in the try runs between beginTransaction() and endTransaction().
                // setTransactionSuccessful() is reached only if it returns without throwing.
                workDatabase.beginTransaction();
                boolean isEnqueued;
                try {
                    // isEnqueued is assigned only inside the try. If the call throws, the
                    // exception leaves the method after the finally block, and the follow-up below
                    // is skipped. WorkManager's EnqueueRunnable writes the continuation and tells
                    // whether it must be scheduled.
                    isEnqueued = new androidx.work.impl.utils.EnqueueRunnable(workContinuation).addToDatabase();
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling starts after endTransaction, so the schedulers see the committed
                // rows. When addToDatabase reports that nothing needs scheduling, no scheduler is
                // called.
                if (isEnqueued) {
                    androidx.work.impl.Schedulers.schedule(workCancelTarget.getConfiguration(), workDatabase, workCancelTarget.getSchedulers());
                }
                // Unit is returned whether or not scheduling happened, so callers learn of a
                // failure only through an exception.
                return unit;
            case 6:
                // The target must be a WorkManagerImpl. Its application context, database,
                // configuration and schedulers are all used below.
                androidx.work.impl.WorkManagerImpl workCancelTarget2 = (androidx.work.impl.WorkManagerImpl) this.target;
                int i7 = Build.VERSION.SDK_INT;
                Context context = workCancelTarget2.getApplicationContext();
                // JobScheduler.forNamespace exists from API 34. On those versions every job in
                // WorkManager's namespace is cancelled first, and older versions go straight to
                // the per-id cancel below.
                if (i7 >= 34) {
                    ((JobScheduler) context.getSystemService("jobscheduler")).forNamespace("androidx.work.systemjobscheduler").cancelAll();
                }
                // WorkManager's SystemJobScheduler lists the pending jobs of its job service and
                // cancels each one by id, in list order.
                androidx.work.impl.background.systemjob.SystemJobScheduler.cancelAll(context);
                // The reset marks eligible work specs as not yet scheduled, so the schedule call
                // that follows submits them again. It comes after the cancels, so the new
                // submissions do not sit beside jobs that were already queued.
                WorkDatabase workDatabase2 = workCancelTarget2.getWorkDatabase();
                workDatabase2.workSpecDao().resetScheduledState();
                androidx.work.impl.Schedulers.schedule(workCancelTarget2.getConfiguration(), workDatabase2, workCancelTarget2.getSchedulers());
                // Unit again, since the action's effect lives in the job system and the database,
                // not in a return value.
                return unit;
            case 7:
                // Kind 7 checks eight children. The RelativeLayout must exist but is not kept, and
                // the other seven go to FeedBackBinding in lookup order.
                View inflate5 = ((FeedBackActivity) this.target).getLayoutInflater().inflate(2131427370, (ViewGroup) null, false);
                int i8 = 2131230919;
                TextView textView9 = (TextView) e_2.q(inflate5, 2131230919);
                if (textView9 != null) {
                    i8 = 2131230936;
                    TextView textView10 = (TextView) e_2.q(inflate5, 2131230936);
                    if (textView10 != null) {
                        i8 = 2131231070;
                        EditText editText8 = (EditText) e_2.q(inflate5, 2131231070);
                        if (editText8 != null) {
                            i8 = 2131231072;
                            EditText editText9 = (EditText) e_2.q(inflate5, 2131231072);
                            if (editText9 != null) {
                                i8 = 2131231168;
                                ImageView imageView4 = (ImageView) e_2.q(inflate5, 2131231168);
                                if (imageView4 != null) {
                                    // As in kind 4, this check does not set i8 beforehand. The
                                    // else branch below records its id, so a missing
                                    // RelativeLayout is not reported under the image view's id.
                                    if (((RelativeLayout) e_2.q(inflate5, 2131231537)) != null) {
                                        i8 = 2131231953;
                                        TextView textView11 = (TextView) e_2.q(inflate5, 2131231953);
                                        if (textView11 != null) {
                                            i8 = 2131232024;
                                            View view3 = e_2.q(inflate5, 2131232024);
                                            if (view3 != null) {
                                                return new FeedBackBinding((LinearLayout) inflate5, textView9, textView10, editText8, editText9, imageView4, textView11, view3);
                                            }
                                        }
                                    } else {
                                        i8 = 2131231537;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i8)));
            case 8:
                // Kind 8 inflates nothing. It starts the message center from the
                // FeedbackHistoryActivity, whose activity context lets startActivity run without a
                // new-task flag.
                FeedbackHistoryActivity feedbackHistoryActivity = (FeedbackHistoryActivity) this.target;
                feedbackHistoryActivity.startActivity(new Intent(feedbackHistoryActivity, (Class<?>) MessageCenterActivity.class));
                // TRUE is returned whenever startActivity returns. A launch failure, such as
                // ActivityNotFoundException, propagates instead.
                return Boolean.TRUE;
            case 9:
                // Kind 9 checks seven children and keeps all of them, with the plain View last as
                // in the other layout kinds.
                View inflate6 = ((FootballHomeActivity) this.target).getLayoutInflater().inflate(2131427371, (ViewGroup) null, false);
                int i10 = 2131231168;
                ImageView imageView5 = (ImageView) e_2.q(inflate6, 2131231168);
                if (imageView5 != null) {
                    i10 = 2131231269;
                    LinearLayout linearLayout = (LinearLayout) e_2.q(inflate6, 2131231269);
                    if (linearLayout != null) {
                        i10 = 2131231274;
                        LinearLayout linearLayout2 = (LinearLayout) e_2.q(inflate6, 2131231274);
                        if (linearLayout2 != null) {
                            i10 = 2131231761;
                            TextView textView12 = (TextView) e_2.q(inflate6, 2131231761);
                            if (textView12 != null) {
                                i10 = 2131231817;
                                TextView textView13 = (TextView) e_2.q(inflate6, 2131231817);
                                if (textView13 != null) {
                                    i10 = 2131231894;
                                    TextView textView131 = (TextView) e_2.q(inflate6, 2131231894);
                                    if (textView131 != null) {
                                        i10 = 2131232024;
                                        View view4 = e_2.q(inflate6, 2131232024);
                                        if (view4 != null) {
                                            return new FootballHomeBinding((LinearLayout) inflate6, imageView5, linearLayout, linearLayout2, textView12, textView13, textView131, view4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i10)));
            case 10:
                // Kind 10 checks ten children in the order FootballMatchAnalysisBinding takes
                // them, and none are dropped.
                View inflate7 = ((FootballMatchAnalysisActivity) this.target).getLayoutInflater().inflate(2131427373, (ViewGroup) null, false);
                int i11 = 2131231168;
                ImageView imageView6 = (ImageView) e_2.q(inflate7, 2131231168);
                if (imageView6 != null) {
                    i11 = 2131231272;
                    LinearLayout linearLayout3 = (LinearLayout) e_2.q(inflate7, 2131231272);
                    if (linearLayout3 != null) {
                        i11 = 2131231745;
                        TextView textView14 = (TextView) e_2.q(inflate7, 2131231745);
                        if (textView14 != null) {
                            i11 = 2131231767;
                            TextView textView15 = (TextView) e_2.q(inflate7, 2131231767);
                            if (textView15 != null) {
                                i11 = 2131231803;
                                TextView textView16 = (TextView) e_2.q(inflate7, 2131231803);
                                if (textView16 != null) {
                                    i11 = 2131231807;
                                    TextView textView17 = (TextView) e_2.q(inflate7, 2131231807);
                                    if (textView17 != null) {
                                        i11 = 2131231863;
                                        TextView textView171 = (TextView) e_2.q(inflate7, 2131231863);
                                        if (textView171 != null) {
                                            i11 = 2131231894;
                                            TextView textView18 = (TextView) e_2.q(inflate7, 2131231894);
                                            if (textView18 != null) {
                                                i11 = 2131231901;
                                                TextView textView19 = (TextView) e_2.q(inflate7, 2131231901);
                                                if (textView19 != null) {
                                                    i11 = 2131232024;
                                                    View view5 = e_2.q(inflate7, 2131232024);
                                                    if (view5 != null) {
                                                        return new FootballMatchAnalysisBinding((LinearLayout) inflate7, imageView6, linearLayout3, textView14, textView15, textView16, textView17, textView171, textView18, textView19, view5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i11)));
            case 11:
                // Kind 11 checks five children, and all five go to FootballModelInfoBinding.
                View inflate8 = ((FootballModelInfoActivity) this.target).getLayoutInflater().inflate(2131427374, (ViewGroup) null, false);
                int i12 = 2131231168;
                ImageView imageView7 = (ImageView) e_2.q(inflate8, 2131231168);
                if (imageView7 != null) {
                    i12 = 2131231311;
                    LinearLayout linearLayout4 = (LinearLayout) e_2.q(inflate8, 2131231311);
                    if (linearLayout4 != null) {
                        i12 = 2131231894;
                        TextView textView20 = (TextView) e_2.q(inflate8, 2131231894);
                        if (textView20 != null) {
                            i12 = 2131231934;
                            TextView textView201 = (TextView) e_2.q(inflate8, 2131231934);
                            if (textView201 != null) {
                                i12 = 2131232024;
                                View view6 = e_2.q(inflate8, 2131232024);
                                if (view6 != null) {
                                    return new FootballModelInfoBinding((LinearLayout) inflate8, imageView7, linearLayout4, textView20, textView201, view6);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(i12)));
            case 12:
                // Each call returns a new iterator over the live list, not over a copy. ArrayList
                // iterators are fail-fast, so a structural change to the list during iteration
                // makes the next call to next throw ConcurrentModificationException.
                return ((ArrayList) this.target).iterator();
            case 13:
                // Kinds 13 and 14 check the same child ids in the same order and differ only in
                // layout, activity and binding type. In both, the RelativeLayout must exist but is
                // not kept.
                View inflate9 = ((ChangeAccountActivity) this.target).getLayoutInflater().inflate(2131427361, (ViewGroup) null, false);
                int i13 = 2131231072;
                EditText editText10 = (EditText) e_2.q(inflate9, 2131231072);
                if (editText10 != null) {
                    i13 = 2131231168;
                    ImageView imageView8 = (ImageView) e_2.q(inflate9, 2131231168);
                    if (imageView8 != null) {
                        i13 = 2131231537;
                        if (((RelativeLayout) e_2.q(inflate9, 2131231537)) != null) {
                            i13 = 2131231897;
                            TextView textView21 = (TextView) e_2.q(inflate9, 2131231897);
                            if (textView21 != null) {
                                i13 = 2131232024;
                                View view7 = e_2.q(inflate9, 2131232024);
                                if (view7 != null) {
                                    return new ChangeAccountBinding((LinearLayout) inflate9, editText10, imageView8, textView21, view7);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(i13)));
            case 14:
                // Mirrors kind 13 step for step, so a change to one layout's children usually has
                // to be matched in the other.
                View inflate10 = ((ChangeNickNameActivity) this.target).getLayoutInflater().inflate(2131427362, (ViewGroup) null, false);
                int i14 = 2131231072;
                EditText editText11 = (EditText) e_2.q(inflate10, 2131231072);
                if (editText11 != null) {
                    i14 = 2131231168;
                    ImageView imageView9 = (ImageView) e_2.q(inflate10, 2131231168);
                    if (imageView9 != null) {
                        i14 = 2131231537;
                        if (((RelativeLayout) e_2.q(inflate10, 2131231537)) != null) {
                            i14 = 2131231897;
                            TextView textView22 = (TextView) e_2.q(inflate10, 2131231897);
                            if (textView22 != null) {
                                i14 = 2131232024;
                                View view8 = e_2.q(inflate10, 2131232024);
                                if (view8 != null) {
                                    return new ChangeNickNameBinding((LinearLayout) inflate10, editText11, imageView9, textView22, view8);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate10.getResources().getResourceName(i14)));
            case 15:
                // Kind 15 requires a RecyclerView but does not pass it on.
                // AccountInfoUpdateBinding gets the SwipeRefreshLayout, and any access to the list
                // has to go through the view tree.
                View inflate11 = ((AccountInfoUpdateListActivity) this.target).getLayoutInflater().inflate(2131427357, (ViewGroup) null, false);
                int i15 = 2131231168;
                ImageView imageView10 = (ImageView) e_2.q(inflate11, 2131231168);
                if (imageView10 != null) {
                    i15 = 2131231492;
                    if (((RecyclerView) e_2.q(inflate11, 2131231492)) != null) {
                        i15 = 2131231601;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) e_2.q(inflate11, 2131231601);
                        if (swipeRefreshLayout != null) {
                            i15 = 2131231761;
                            TextView textView23 = (TextView) e_2.q(inflate11, 2131231761);
                            if (textView23 != null) {
                                i15 = 2131232024;
                                View view9 = e_2.q(inflate11, 2131232024);
                                if (view9 != null) {
                                    return new AccountInfoUpdateBinding((LinearLayout) inflate11, imageView10, swipeRefreshLayout, textView23, view9);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate11.getResources().getResourceName(i15)));
            case 16:
                // Kind 16 needs only two children, a TabLayout and a ViewPager, and keeps both
                // under a LinearLayout root.
                View inflate12 = ((MainActivity) this.target).getLayoutInflater().inflate(2131427391, (ViewGroup) null, false);
                int i16 = 2131231627;
                TabLayout tabLayout = (TabLayout) e_2.q(inflate12, 2131231627);
                if (tabLayout != null) {
                    i16 = 2131232021;
                    ViewPager viewPager = (ViewPager) e_2.q(inflate12, 2131232021);
                    if (viewPager != null) {
                        return new MainBinding((LinearLayout) inflate12, tabLayout, viewPager);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate12.getResources().getResourceName(i16)));
            case 17:
                // Kind 17 is the smallest layout case, with one image view and one plain View
                // required.
                View inflate13 = ((DataNoticeActivity) this.target).getLayoutInflater().inflate(2131427369, (ViewGroup) null, false);
                int i17 = 2131231168;
                ImageView imageView11 = (ImageView) e_2.q(inflate13, 2131231168);
                if (imageView11 != null) {
                    i17 = 2131232024;
                    View view10 = e_2.q(inflate13, 2131232024);
                    if (view10 != null) {
                        return new DataNoticeBinding((LinearLayout) inflate13, imageView11, view10);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate13.getResources().getResourceName(i17)));
            case 18:
                // Kind 18 delegates to the binding's static inflate with no parent, so any
                // checking of children happens inside AppPageBinding.inflate rather than here.
                return AppPageBinding.inflate(((AppPageActivity) this.target).getLayoutInflater());
            case 19:
                // Kind 19 requires a ProgressBar and a WebView along with the image and plain
                // view. All four are kept, and the WebView is checked last, after the plain View.
                View inflate14 = ((LogOffItemActivity) this.target).getLayoutInflater().inflate(2131427387, (ViewGroup) null, false);
                int i18 = 2131231168;
                ImageView imageView12 = (ImageView) e_2.q(inflate14, 2131231168);
                if (imageView12 != null) {
                    i18 = 2131231485;
                    ProgressBar progressBar = (ProgressBar) e_2.q(inflate14, 2131231485);
                    if (progressBar != null) {
                        i18 = 2131232024;
                        View view11 = e_2.q(inflate14, 2131232024);
                        if (view11 != null) {
                            i18 = 2131232033;
                            WebView webView = (WebView) e_2.q(inflate14, 2131232033);
                            if (webView != null) {
                                return new LogOffItemBinding((LinearLayout) inflate14, imageView12, progressBar, view11, webView);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate14.getResources().getResourceName(i18)));
            case 20:
                // Kinds 20 and 21 produce the same PrivacyBinding type from two different activity
                // types, so only the activity whose inflater is used differs.
                return PrivacyBinding.inflate(((PrivacyItemActivity) this.target).getLayoutInflater());
            case 21:
                return PrivacyBinding.inflate(((UserAgreementItemActivity) this.target).getLayoutInflater());
            case 22:
                // Kind 22 checks five children. The RelativeLayout is dropped, and the image view,
                // RecyclerView, Switch and plain View are kept.
                View inflate17 = ((LocalListChangeActivity) this.target).getLayoutInflater().inflate(2131427385, (ViewGroup) null, false);
                int i19 = 2131231168;
                ImageView imageView13 = (ImageView) e_2.q(inflate17, 2131231168);
                if (imageView13 != null) {
                    i19 = 2131231492;
                    RecyclerView recyclerView = (RecyclerView) e_2.q(inflate17, 2131231492);
                    if (recyclerView != null) {
                        i19 = 2131231537;
                        if (((RelativeLayout) e_2.q(inflate17, 2131231537)) != null) {
                            i19 = 2131231612;
                            Switch switchView = (Switch) e_2.q(inflate17, 2131231612);
                            if (switchView != null) {
                                i19 = 2131232024;
                                View view12 = e_2.q(inflate17, 2131232024);
                                if (view12 != null) {
                                    return new LocalListChangeBinding((LinearLayout) inflate17, imageView13, recyclerView, switchView, view12);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate17.getResources().getResourceName(i19)));
            default:
                // Handles every kind not matched above, including values over 22 and negatives.
                // With a target of another type, the cast throws ClassCastException before any
                // inflation.
                View inflate18 = ((AboutUsActivity) this.target).getLayoutInflater().inflate(2131427356, (ViewGroup) null, false);
                int i9 = 2131231168;
                ImageView imageView14 = (ImageView) e_2.q(inflate18, 2131231168);
                if (imageView14 != null) {
                    i9 = 2131231296;
                    LinearLayout linearLayout5 = (LinearLayout) e_2.q(inflate18, 2131231296);
                    if (linearLayout5 != null) {
                        i9 = 2131231346;
                        LinearLayout linearLayout6 = (LinearLayout) e_2.q(inflate18, 2131231346);
                        if (linearLayout6 != null) {
                            i9 = 2131231537;
                            if (((RelativeLayout) e_2.q(inflate18, 2131231537)) != null) {
                                i9 = 2131231976;
                                TextView textView24 = (TextView) e_2.q(inflate18, 2131231976);
                                if (textView24 != null) {
                                    i9 = 2131232024;
                                    View view13 = e_2.q(inflate18, 2131232024);
                                    if (view13 != null) {
                                        return new AboutUsBinding((LinearLayout) inflate18, imageView14, linearLayout5, linearLayout6, textView24, view13);
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the other layout kinds, i9 names the first missing child, and the root
                // must be a LinearLayout for the binding to be built.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate18.getResources().getResourceName(i9)));
        }
    }
}
