/*
 * Lazily produces objects for the login screen. Kind 0 builds a policy dialog for the activity;
 * any other kind inflates the login layout and binds its views. Binding looks up each required
 * child in a fixed order and throws on the first one missing, so a returned binding has every
 * field non-null.
 */
package app.account.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import databinding.LoginBinding;
import app.callbacks.ResultSupplier;
import app.privacy.PolicyDialog;

import com.bumptech.glide.e_2;
import com.nortaza.caizhantong.R;
import com.nortaza.caizhantong.ui.activity.account.LoginActivity;

/**
 * 登录页面的延迟创建工厂
 * 0 创建隐私政策对话框，其余加载登录界面布局并生成 LoginBinding
 */
public final class LoginBindingFactory implements ResultSupplier {
    public final int kind;
    public final LoginActivity activity;

    public LoginBindingFactory(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object getResult() {
        switch (this.kind) {
            // The dialog is prepared with the activity before it is returned; it is not shown
            // here.
            case 0:
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                PolicyDialog view = new PolicyDialog();
                view.buildDialog(this.activity);
                return view;
            default:
                LoginActivity loginActivity = this.activity;
                int defaultState = LoginActivity.DEFAULT_VALUE;
                // Inflated without a parent and without attaching, so the result is the layout's
                // own root view, which must be a LinearLayout for the cast when the binding is
                // built.
                View inflate = loginActivity.getLayoutInflater().inflate(2131427389, (ViewGroup) null, false);

                // 记录当前查找的视图ID，缺失时用于报错
                int i = 2131231063;
                // Each lookup is checked before the next one. i is set before each lookup, so when
                // a lookup returns null, i still holds the id that was being looked up.
                EditText editText = (EditText) e_2.q(inflate, R.id.emailInput);
                if (editText != null) {
                    i = 2131231080;
                    EditText editText2 = (EditText) e_2.q(inflate, R.id.passwordInput);
                    if (editText2 != null) {
                        i = R.id.togglePasswordVisibility;
                        ImageView imageView = (ImageView) e_2.q(inflate, R.id.togglePasswordVisibility);
                        if (imageView != null) {
                            i = R.id.enter_login;
                            ImageView imageView2 = (ImageView) e_2.q(inflate, R.id.enter_login);
                            if (imageView2 != null) {
                                i = R.id.login_button;
                                // login_button, login_button2 and loginContainer must be present
                                // but are not passed into the binding; only their presence is
                                // checked.
                                if (((LinearLayout) e_2.q(inflate, R.id.login_button)) != null) {
                                    i = R.id.login_button2;
                                    if (((LinearLayout) e_2.q(inflate, R.id.login_button2)) != null) {
                                        i = R.id.loginContainer;
                                        if (((RelativeLayout) e_2.q(inflate, R.id.loginContainer)) != null) {
                                            i = R.id.loginTitle;
                                            TextView textView = (TextView) e_2.q(inflate, R.id.loginTitle);
                                            if (textView != null) {
                                                i = R.id.protocol_prefix;
                                                TextView textView2 = (TextView) e_2.q(inflate, R.id.protocol_prefix);
                                                if (textView2 != null) {
                                                    i = R.id.protocolEcpay;
                                                    TextView textView3 = (TextView) e_2.q(inflate, R.id.protocolEcpay);
                                                    if (textView3 != null) {
                                                        i = R.id.protocolService;
                                                        TextView textView4 = (TextView) e_2.q(inflate, R.id.protocolService);
                                                        if (textView4 != null) {
                                                            i = R.id.topColor;
                                                            View findChildViewById = e_2.q(inflate, R.id.topColor);
                                                            if (findChildViewById != null) {

                                                                //  生成绑定对象
                                                                return new LoginBinding(
                                                                        (LinearLayout) inflate,
                                                                        editText,
                                                                        editText2,
                                                                        imageView,
                                                                        imageView2,
                                                                        textView,
                                                                        textView2,
                                                                        textView3,
                                                                        textView4,
                                                                        findChildViewById);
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
                    }
                }
                // Names the missing view from i. For example, if togglePasswordVisibility is
                // absent, i equals R.id.togglePasswordVisibility and the message ends with that
                // resource's name. getResourceName throws its own exception if i matches no
                // resource.
                String str = "Missing required view with ID: ";
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException(str.concat(resourceName));
        }
    }
}
