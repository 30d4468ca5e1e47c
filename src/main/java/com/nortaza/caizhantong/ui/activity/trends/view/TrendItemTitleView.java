/*
 * Builds a list-item title row by inflating a layout, checking that each required child exists,
 * and wrapping those children in a binding that is added as this LinearLayout's only child.
 * bindData then fills the row from plain values: a name, the draw status, a count, a shortened
 * date, and an action button whose clicks go through a dispatch listener. setListener stores the
 * callback object on the public listener field. The constructor must succeed before bindData is
 * called, since binding is only assigned when every child is found.
 */
package com.nortaza.caizhantong.ui.activity.trends.view;

import app.store.DataSourceChecks;

import app.trend.listener.TrendItemListener;

import app.check.Intrinsics;

import app.text.StringsKt;

import app.lottery2.DrawSchedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;

import com.nortaza.caizhantong.R;

import databinding.MessageItemBinding;

import app.animation.dispatch.DispatchClickListener;

/**
 * 1. 使用到自己的 viewBinding
 * 2. ContentView: LinearLayout
 */
public final class TrendItemTitleView extends LinearLayout {
    // Object
    public final MessageItemBinding binding;
    // Listener: 事件监听
    public TrendItemListener listener;

    /**
     * 1. 在 xml 文件里面, 设定此 View 的时候, 需要调用到此构造方法
     * 2. 仅仅进行初始化, 此时, 还没有对数据进行绑定
     */
    public TrendItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // ContentView: binding
        // 子控件: 通过 inflate() 方法进行创建 {创建 ContentView}
        View contentView = LayoutInflater.from(context).inflate(R.layout.message_item, null, false);
        // 缺少子控件时, 记录其 ID
        int missingId = 2131231171;
        // The first child is only checked for presence; it is not passed into the binding.
        if ((ImageView) e_2.q(contentView, 2131231171) != null) {
            missingId = 2131231838;
            TextView titleView = (TextView) e_2.q(contentView, 2131231838);
            if (titleView != null) {
                missingId = 2131231843;
                TextView countView = (TextView) e_2.q(contentView, 2131231843);
                if (countView != null) {
                    missingId = 2131231952;
                    TextView dateView = (TextView) e_2.q(contentView, 2131231952);
                    if (dateView != null) {
                        missingId = 2131231953;
                        TextView statusView = (TextView) e_2.q(contentView, 2131231953);
                        if (statusView != null) {
                            missingId = 2131231968;
                            TextView actionView = (TextView) e_2.q(contentView, 2131231968);
                            if (actionView != null) {
                                this.binding = new MessageItemBinding((LinearLayout) contentView, titleView,
                                        countView, dateView, statusView, actionView);

                                // LayoutParams: ContentView
                                // 完善布局参数
                                // 把 ContentView 填充进来
                                LinearLayout view = binding.rootView;
                                if (view != null) {
                                    // The root's width is set to match the parent and its height
                                    // to wrap its content before the root is added.
                                    DataSourceChecks.setLayoutSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, view);
                                }
                                addView(binding.rootView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the layout is unusable, so construction
        // fails instead of leaving binding unset.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 1. 填充数据
     */
    public final void bindData(String type, boolean showAction, int count, String time, boolean showStatus, boolean isTodayDraw, Context context) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(context, "context");

        // 彩种名称 binding.titleView
        if (binding != null) {
            binding.titleView.setText(type);
        }

        // 今日开奖 binding.statusView
        if (DrawSchedule.hasDrawToday(type)) {
            if (binding != null) {
                binding.statusView.setVisibility(VISIBLE);
            }
        } else {
            if (binding != null) {
                binding.statusView.setVisibility(INVISIBLE);
            }
        }

        // 数量 binding.countView
        if (binding != null) {
            // The count is printed directly before the string resource, e.g. 12 becomes "12"
            // followed by that text, with no separator added here.
            binding.countView.setText(count + context.getString(R.string.app_text_5));
        }

        // 时间 binding.dateView {取空格之前的日期部分, yyyy-MM-dd 显示为 MM-dd}
        if (binding != null) {
            String trimmed = StringsKt.trim(time).toString();
            String dateText = "";
            // Only the part before the first space is kept, so a time value that carries a clock
            // part loses it.
            String datePart = StringsKt.substringBefore(trimmed == null ? "" : trimmed, " ");
            // A value shaped yyyy-MM-dd is cut to its MM-dd part, characters 5 to 9; any other
            // non-empty value is shown whole; an empty one shows nothing. A trailing space is
            // added in both shown cases.
            if (datePart.length() >= 10 && datePart.charAt(4) == '-' && datePart.charAt(7) == '-') {
                String monthDay = datePart.substring(5, 10);
                Intrinsics.checkNotNullExpressionValue(monthDay, "substring(...)");
                dateText = monthDay.concat(" ");
            } else if (datePart.length() != 0) {
                dateText = datePart.concat(" ");
            }
            binding.dateView.setText(dateText);
        }

        // binding.actionView
        if (showAction) {
            if (binding != null) {
                binding.actionView.setVisibility(VISIBLE);
            }
        } else {
            if (binding != null) {
                binding.actionView.setVisibility(INVISIBLE);
            }
        }

        // binding.statusView
        if (showStatus) {
            if (binding != null) {
                binding.statusView.setVisibility(VISIBLE);
            }
            // isTodayDraw picks the text: true shows the already-drawn label, false the draw-today
            // label.
            if (isTodayDraw) {
                if (binding != null) {
                    binding.statusView.setText("今日已开奖");
                }
            } else {
                if (binding != null) {
                    binding.statusView.setText("今日开奖");
                }
            }
        } else {
            if (binding != null) {
                binding.statusView.setVisibility(INVISIBLE);
            }
        }

        // 设置事件监听
        if (binding != null) {
            // A new listener is attached on every bindData call, replacing the previous one on the
            // same view.
            binding.actionView.setOnClickListener(new DispatchClickListener(11, this));
        }
    }

    /**
     * 1. 设置回调方法
     */
    public final void setListener(TrendItemListener listener) {
        this.listener = listener;
    }
}
