/*
 * Wires the login screen's views to LoginActivity's fields. bind looks up each view by id in
 * source and casts it into the matching field of target. For the password field, login button,
 * server button and logo, it also installs a debouncing click listener that forwards to
 * target.onClick. unbind nulls the same seven fields so the activity stops holding its views.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;
import com.example.android_oa.editText.EditTextPwdWithEye;
import com.example.android_oa.editText.EditTextWithClear;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed view in activity_login shows up at bind time.
    view = finder.findRequiredView(source, R.id.et_login_user_name, "field 'et_login_user_name'");
    target.et_login_user_name = finder.castView(view, R.id.et_login_user_name, "field 'et_login_user_name'");
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'et_login_user_pwd' and method 'onClick'");
    target.et_login_user_pwd = finder.castView(view, R.id.et_login_user_pwd, "field 'et_login_user_pwd'");
    // The debouncing wrapper ignores clicks that arrive in quick succession.
    // LoginActivity.onCreate later replaces this listener on the login button, server button and
    // logo with the activity itself, so it stays in effect only on the password field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fuwuqi, "field 'et_fuwuqi'");
    target.et_fuwuqi = finder.castView(view, R.id.et_fuwuqi, "field 'et_fuwuqi'");
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btn_login_login' and method 'onClick'");
    target.btn_login_login = finder.castView(view, R.id.btn_login_login, "field 'btn_login_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fuwuqi, "field 'btn_fuwuqi' and method 'onClick'");
    target.btn_fuwuqi = finder.castView(view, R.id.btn_fuwuqi, "field 'btn_fuwuqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fuwuqi, "field 'll_fuwuqi'");
    target.ll_fuwuqi = finder.castView(view, R.id.ll_fuwuqi, "field 'll_fuwuqi'");
    view = finder.findRequiredView(source, R.id.logo_login, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = finder.castView(view, R.id.logo_login, "field 'ivLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.et_login_user_name = null;
    target.et_login_user_pwd = null;
    target.et_fuwuqi = null;
    target.btn_login_login = null;
    target.btn_fuwuqi = null;
    target.ll_fuwuqi = null;
    target.ivLogo = null;
  }
}
