/*
 * Connects the seven view fields of ZhangHaoFenPeiActivity to views in its inflated layout and
 * later releases them. bind finds each id in source with findRequiredView, casts the view to the
 * field's declared type with castView, and stores it on the target. unbind sets every field back
 * to null so the target no longer holds those views; call it only after bind.
 */
package com.example.android_oa.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;

public class ZhangHaoFenPeiActivity$$ViewBinder<T extends ZhangHaoFenPeiActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the field in the error ButterKnife raises when the layout has no
		// view with this id, so a missing id fails here at bind time rather than as a later null
		// field.
		view = finder.findRequiredView(source, R.id.reg_back, "field 'regBack'");
		target.regBack = finder.castView(view, R.id.reg_back, "field 'regBack'");
		view = finder.findRequiredView(source, R.id.yonghuid, "field 'yonghuid'");
		target.yonghuid = finder.castView(view, R.id.yonghuid, "field 'yonghuid'");
		view = finder.findRequiredView(source, R.id.mima, "field 'mima'");
		target.mima = finder.castView(view, R.id.mima, "field 'mima'");
		view = finder.findRequiredView(source, R.id.juese, "field 'juese'");
		target.juese = finder.castView(view, R.id.juese, "field 'juese'");
		view = finder.findRequiredView(source, R.id.miaoshu, "field 'miaoshu'");
		target.miaoshu = finder.castView(view, R.id.miaoshu, "field 'miaoshu'");
		view = finder.findRequiredView(source, R.id.guanlimendian, "field 'guanlimendian'");
		target.guanlimendian = finder.castView(view, R.id.guanlimendian, "field 'guanlimendian'");
		view = finder.findRequiredView(source, R.id.gys, "field 'gys'");
		target.gys = finder.castView(view, R.id.gys, "field 'gys'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the seven fields that bind set, in the same order; a field added to bind
		// needs a matching line here.
		target.regBack = null;
		target.yonghuid = null;
		target.mima = null;
		target.juese = null;
		target.miaoshu = null;
		target.guanlimendian = null;
		target.gys = null;
	}
}
