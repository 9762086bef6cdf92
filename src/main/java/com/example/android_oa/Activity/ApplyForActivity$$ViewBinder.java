/*
 * Binds the apply-for form's views to fields of an ApplyForActivity and routes their clicks back
 * to it. bind looks up each view by its R.id in the given source, casts it to the target field's
 * type and stores it, and for clickable views also attaches a debounced listener that calls
 * target.onClick. Every listener calls that same onClick, so the activity tells the views apart by
 * id. The views form a header (title bar, dates, amounts, accounts, reviewer), invoice and
 * document lists, and a run of upload sections. unbind later clears the same fields.
 */
package com.example.android_oa.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.android_oa.R;

/**
 * Implements ButterKnife.ViewBinder so that ButterKnife.bind and ButterKnife.unbind can call it
 * for an ApplyForActivity; the bound T extends ApplyForActivity lets a subclass reuse this binder,
 * since every field written here is declared on ApplyForActivity.
 */
public class ApplyForActivity$$ViewBinder<T extends ApplyForActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup, cast and assignment top to bottom. If any required view is missing or has
   * the wrong type, ButterKnife throws an IllegalStateException at that step, so the fields before
   * it stay assigned and the rest stay null. finder decides how source is searched, for an
   * Activity or a View root, and target is final because the anonymous listeners below capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step reassigns it before use, so a listener
    // always attaches to the view fetched just above it.
    View view;
    // findRequiredView fails loudly rather than returning null. The quoted description is copied
    // into the exception message, which makes it the quickest way to see which field a missing id
    // belongs to.
    view = finder.findRequiredView(source, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    // castView's generic return type is inferred from the field being assigned, so the check is
    // against CommonTitleBar's declared type. A mismatch is reported with the same description
    // text.
    target.CommonTitleBar = finder.castView(view, R.id.CommonTitleBar, "field 'CommonTitleBar'");
    view = finder.findRequiredView(source, R.id.et_baoxiaoren, "field 'etBaoxiaoren'");
    target.etBaoxiaoren = finder.castView(view, R.id.et_baoxiaoren, "field 'etBaoxiaoren'");
    view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
    // The description mentions both the field and 'onClick' because this one view both fills
    // llApplyDate and receives a click listener. A lookup failure here therefore names both uses.
    view = finder.findRequiredView(source, R.id.ll_apply_date, "field 'llApplyDate' and method 'onClick'");
    target.llApplyDate = finder.castView(view, R.id.ll_apply_date, "field 'llApplyDate'");
    // DebouncingOnClickListener drops a click that arrives while a shared enabled flag is off,
    // turns the flag off on each accepted click, and posts a re-enable to the main thread. A quick
    // double tap on this row, or on any other debounced view, therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so target.onClick must branch on p0's id
        // to know this came from the apply-date row.
        target.onClick(p0);
      }
    });
    // The spinner is only stored. No selection listener is attached here, so any item-selected
    // handling has to be set by the activity after bind returns.
    view = finder.findRequiredView(source, R.id.jinjichengdu_spinner, "field 'jinjichengduSpinner'");
    target.jinjichengduSpinner = finder.castView(view, R.id.jinjichengdu_spinner, "field 'jinjichengduSpinner'");
    // The cast follows tvYingfujine's declared type, not the et_ prefix of the id. Changing either
    // the layout widget or the field type without the other makes castView throw here.
    view = finder.findRequiredView(source, R.id.et_yingfujine, "field 'tvYingfujine'");
    target.tvYingfujine = finder.castView(view, R.id.et_yingfujine, "field 'tvYingfujine'");
    view = finder.findRequiredView(source, R.id.et_shifujine, "field 'tvShifujine'");
    target.tvShifujine = finder.castView(view, R.id.et_shifujine, "field 'tvShifujine'");
    view = finder.findRequiredView(source, R.id.et_youhuijine, "field 'tvYouhuijine'");
    target.tvYouhuijine = finder.castView(view, R.id.et_youhuijine, "field 'tvYouhuijine'");
    // etFukuanshuoming is looked up and cast like the amount fields above it but gets no listener.
    // Any text handling it needs belongs to the activity.
    view = finder.findRequiredView(source, R.id.et_fukuanshuoming, "field 'etFukuanshuoming'");
    target.etFukuanshuoming = finder.castView(view, R.id.et_fukuanshuoming, "field 'etFukuanshuoming'");
    view = finder.findRequiredView(source, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
    target.tvShoukuanzhanghu = finder.castView(view, R.id.tv_shoukuanzhanghu, "field 'tvShoukuanzhanghu'");
    // The account row is clickable while its text view tvShoukuanzhanghu, bound just before, is
    // not. A tap anywhere in the row arrives at onClick with ll_shoukuanzhanghu as the id.
    view = finder.findRequiredView(source, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu' and method 'onClick'");
    target.llShoukuanzhanghu = finder.castView(view, R.id.ll_shoukuanzhanghu, "field 'llShoukuanzhanghu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hetongmingcheng, "field 'tvHetongmingcheng'");
    target.tvHetongmingcheng = finder.castView(view, R.id.tv_hetongmingcheng, "field 'tvHetongmingcheng'");
    // The contract-name row is bound as a field only, with no listener. Unlike the account row
    // above, a tap on it does not reach onClick through this binder.
    view = finder.findRequiredView(source, R.id.ll_hetongmingcheng, "field 'llHetongmingcheng'");
    target.llHetongmingcheng = finder.castView(view, R.id.ll_hetongmingcheng, "field 'llHetongmingcheng'");
    // The reviewer row and its text field (tv_shenheren, bound two steps later) keep underscore
    // names. The description strings use the same spelling, so error messages match the field
    // names exactly.
    view = finder.findRequiredView(source, R.id.ll_shenheren, "field 'll_shenheren' and method 'onClick'");
    target.ll_shenheren = finder.castView(view, R.id.ll_shenheren, "field 'll_shenheren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_piaojuzongshu, "field 'tvPiaojuzongshu'");
    target.tvPiaojuzongshu = finder.castView(view, R.id.et_piaojuzongshu, "field 'tvPiaojuzongshu'");
    view = finder.findRequiredView(source, R.id.tv_shenheren, "field 'tv_shenheren'");
    target.tv_shenheren = finder.castView(view, R.id.tv_shenheren, "field 'tv_shenheren'");
    view = finder.findRequiredView(source, R.id.tv_shenhe_cailiao, "field 'tvShenheCailiao'");
    target.tvShenheCailiao = finder.castView(view, R.id.tv_shenhe_cailiao, "field 'tvShenheCailiao'");
    // The review-material row gets a listener, while its label tvShenheCailiao, bound just above,
    // is only stored. Clicks arrive under the ll_shenhe_cailiao id.
    view = finder.findRequiredView(source, R.id.ll_shenhe_cailiao, "field 'llShenheCailiao' and method 'onClick'");
    target.llShenheCailiao = finder.castView(view, R.id.ll_shenhe_cailiao, "field 'llShenheCailiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id llqwrqwr is bound into llDanjuType. Renaming that id in the layout requires
    // changing both this lookup and the cast on the next line, since each repeats the id.
    view = finder.findRequiredView(source, R.id.llqwrqwr, "field 'llDanjuType'");
    target.llDanjuType = finder.castView(view, R.id.llqwrqwr, "field 'llDanjuType'");
    view = finder.findRequiredView(source, R.id.piaoju_type_spinner, "field 'danjuTypeSpinner'");
    target.danjuTypeSpinner = finder.castView(view, R.id.piaoju_type_spinner, "field 'danjuTypeSpinner'");
    // tvAddDanju is the only text view in this block that also takes clicks. Its presses reach
    // onClick with the tv_add_danju id.
    view = finder.findRequiredView(source, R.id.tv_add_danju, "field 'tvAddDanju' and method 'onClick'");
    target.tvAddDanju = finder.castView(view, R.id.tv_add_danju, "field 'tvAddDanju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RecyclerView-style fields are stored only. Adapters and layout managers are not set
    // here, so the activity must attach them after bind before the lists can show items.
    view = finder.findRequiredView(source, R.id.rv_piaoju_type, "field 'rvPiaojuType'");
    target.rvPiaojuType = finder.castView(view, R.id.rv_piaoju_type, "field 'rvPiaojuType'");
    view = finder.findRequiredView(source, R.id.rv_all_fapiao, "field 'rvAllFapiao'");
    target.rvAllFapiao = finder.castView(view, R.id.rv_all_fapiao, "field 'rvAllFapiao'");
    // cbNo and the following cbHave both forward to the same onClick. Any rule that keeps the two
    // boxes mutually exclusive has to live there, because nothing in this binder links them.
    view = finder.findRequiredView(source, R.id.cb_no, "field 'cbNo' and method 'onClick'");
    target.cbNo = finder.castView(view, R.id.cb_no, "field 'cbNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because of the shared debounce flag, tapping cbNo and then cbHave within one main-thread
    // cycle delivers only the first click.
    view = finder.findRequiredView(source, R.id.cb_have, "field 'cbHave' and method 'onClick'");
    target.cbHave = finder.castView(view, R.id.cb_have, "field 'cbHave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linPermission is a plain container field. Showing or hiding it is left to the activity.
    view = finder.findRequiredView(source, R.id.lin_permission, "field 'linPermission'");
    target.linPermission = finder.castView(view, R.id.lin_permission, "field 'linPermission'");
    // The add-invoice row is clickable. The invoice list rvFapiao and the attachment container
    // bound next are stored without listeners.
    view = finder.findRequiredView(source, R.id.ll_tianjiafapiao, "field 'llTianjiafapiao' and method 'onClick'");
    target.llTianjiafapiao = finder.castView(view, R.id.ll_tianjiafapiao, "field 'llTianjiafapiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_fapiao, "field 'rvFapiao'");
    target.rvFapiao = finder.castView(view, R.id.rv_fapiao, "field 'rvFapiao'");
    view = finder.findRequiredView(source, R.id.ll_tianjiafujian, "field 'llTianjiafujian'");
    target.llTianjiafujian = finder.castView(view, R.id.ll_tianjiafujian, "field 'llTianjiafujian'");
    view = finder.findRequiredView(source, R.id.rv_fujian, "field 'rvFujian'");
    target.rvFujian = finder.castView(view, R.id.rv_fujian, "field 'rvFujian'");
    // The review-type spinner is stored like the other spinners, with no listener attached here.
    view = finder.findRequiredView(source, R.id.shenhe_type_spinner, "field 'shenheTypeSpinner'");
    target.shenheTypeSpinner = finder.castView(view, R.id.shenhe_type_spinner, "field 'shenheTypeSpinner'");
    // From here the upload sections repeat one pattern: an up_file_ view with a click listener,
    // then an rv_ list and an ll_ container of the same suffix, bound as fields only. A new
    // section needs all three lookups here and three matching clears in unbind.
    view = finder.findRequiredView(source, R.id.up_file_rukudan, "field 'upFileRukudan' and method 'onClick'");
    target.upFileRukudan = finder.castView(view, R.id.up_file_rukudan, "field 'upFileRukudan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_rukudan, "field 'rvRukudan'");
    target.rvRukudan = finder.castView(view, R.id.rv_rukudan, "field 'rvRukudan'");
    view = finder.findRequiredView(source, R.id.ll_rukudan, "field 'llRukudan'");
    target.llRukudan = finder.castView(view, R.id.ll_rukudan, "field 'llRukudan'");
    // Same upload pattern for the diannaochukudan suffix. Its click reaches onClick under
    // up_file_diannaochukudan.
    view = finder.findRequiredView(source, R.id.up_file_diannaochukudan, "field 'upFileDiannaochukudan' and method 'onClick'");
    target.upFileDiannaochukudan = finder.castView(view, R.id.up_file_diannaochukudan, "field 'upFileDiannaochukudan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_diannaochukudan, "field 'rvDiannaochukudan'");
    target.rvDiannaochukudan = finder.castView(view, R.id.rv_diannaochukudan, "field 'rvDiannaochukudan'");
    view = finder.findRequiredView(source, R.id.ll_diannaochukudan, "field 'llDiannaochukudan'");
    target.llDiannaochukudan = finder.castView(view, R.id.ll_diannaochukudan, "field 'llDiannaochukudan'");
    // This section binds only the button and llFapiao. Its list reuses nothing from this pattern,
    // so rvFapiao, bound earlier with the add-invoice row, is the only invoice list this binder
    // knows.
    view = finder.findRequiredView(source, R.id.up_file_fapiao, "field 'upFileFapiao' and method 'onClick'");
    target.upFileFapiao = finder.castView(view, R.id.up_file_fapiao, "field 'upFileFapiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fapiao, "field 'llFapiao'");
    target.llFapiao = finder.castView(view, R.id.ll_fapiao, "field 'llFapiao'");
    // Same upload pattern for the fukuanpingzheng suffix.
    view = finder.findRequiredView(source, R.id.up_file_fukuanpingzheng, "field 'upFileFukuanpingzheng' and method 'onClick'");
    target.upFileFukuanpingzheng = finder.castView(view, R.id.up_file_fukuanpingzheng, "field 'upFileFukuanpingzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_fukuanpingzheng, "field 'rvFukuanpingzheng'");
    target.rvFukuanpingzheng = finder.castView(view, R.id.rv_fukuanpingzheng, "field 'rvFukuanpingzheng'");
    view = finder.findRequiredView(source, R.id.ll_fukuanpingzheng, "field 'llFukuanpingzheng'");
    target.llFukuanpingzheng = finder.castView(view, R.id.ll_fukuanpingzheng, "field 'llFukuanpingzheng'");
    // Same upload pattern for the gongzibiao suffix.
    view = finder.findRequiredView(source, R.id.up_file_gongzibiao, "field 'upFileGongzibiao' and method 'onClick'");
    target.upFileGongzibiao = finder.castView(view, R.id.up_file_gongzibiao, "field 'upFileGongzibiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_gongzibiao, "field 'rvGongzibiao'");
    target.rvGongzibiao = finder.castView(view, R.id.rv_gongzibiao, "field 'rvGongzibiao'");
    view = finder.findRequiredView(source, R.id.ll_gongzibiao, "field 'llGongzibiao'");
    target.llGongzibiao = finder.castView(view, R.id.ll_gongzibiao, "field 'llGongzibiao'");
    // Same upload pattern for the hetong suffix. Its container llHetong is separate from the
    // llHetongmingcheng row bound near the top.
    view = finder.findRequiredView(source, R.id.up_file_hetong, "field 'upFileHetong' and method 'onClick'");
    target.upFileHetong = finder.castView(view, R.id.up_file_hetong, "field 'upFileHetong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_hetong, "field 'rvHetong'");
    target.rvHetong = finder.castView(view, R.id.rv_hetong, "field 'rvHetong'");
    view = finder.findRequiredView(source, R.id.ll_hetong, "field 'llHetong'");
    target.llHetong = finder.castView(view, R.id.ll_hetong, "field 'llHetong'");
    // Same upload pattern for the jiesuanqingdan suffix.
    view = finder.findRequiredView(source, R.id.up_file_jiesuanqingdan, "field 'upFileJiesuanqingdan' and method 'onClick'");
    target.upFileJiesuanqingdan = finder.castView(view, R.id.up_file_jiesuanqingdan, "field 'upFileJiesuanqingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_jiesuanqingdan, "field 'rvJiesuanqingdan'");
    target.rvJiesuanqingdan = finder.castView(view, R.id.rv_jiesuanqingdan, "field 'rvJiesuanqingdan'");
    view = finder.findRequiredView(source, R.id.ll_jiesuanqingdan, "field 'llJiesuanqingdan'");
    target.llJiesuanqingdan = finder.castView(view, R.id.ll_jiesuanqingdan, "field 'llJiesuanqingdan'");
    // Same upload pattern for the lizhigongzi suffix.
    view = finder.findRequiredView(source, R.id.up_file_lizhigongzi, "field 'upFileLizhigongzi' and method 'onClick'");
    target.upFileLizhigongzi = finder.castView(view, R.id.up_file_lizhigongzi, "field 'upFileLizhigongzi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_lizhigongzi, "field 'rvLizhigongzi'");
    target.rvLizhigongzi = finder.castView(view, R.id.rv_lizhigongzi, "field 'rvLizhigongzi'");
    view = finder.findRequiredView(source, R.id.ll_lizhigongzi, "field 'llLizhigongzi'");
    target.llLizhigongzi = finder.castView(view, R.id.ll_lizhigongzi, "field 'llLizhigongzi'");
    // Same upload pattern for the linshigong suffix.
    view = finder.findRequiredView(source, R.id.up_file_linshigong, "field 'upFileLinshigong' and method 'onClick'");
    target.upFileLinshigong = finder.castView(view, R.id.up_file_linshigong, "field 'upFileLinshigong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_linshigong, "field 'rvLinshigong'");
    target.rvLinshigong = finder.castView(view, R.id.rv_linshigong, "field 'rvLinshigong'");
    view = finder.findRequiredView(source, R.id.ll_linshigong, "field 'llLinshigong'");
    target.llLinshigong = finder.castView(view, R.id.ll_linshigong, "field 'llLinshigong'");
    // Same upload pattern for the qitafujian suffix.
    view = finder.findRequiredView(source, R.id.up_file_qitafujian, "field 'upFileQitafujian' and method 'onClick'");
    target.upFileQitafujian = finder.castView(view, R.id.up_file_qitafujian, "field 'upFileQitafujian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_qitafujian, "field 'rvQitafujian'");
    target.rvQitafujian = finder.castView(view, R.id.rv_qitafujian, "field 'rvQitafujian'");
    view = finder.findRequiredView(source, R.id.ll_qitafujian, "field 'llQitafujian'");
    target.llQitafujian = finder.castView(view, R.id.ll_qitafujian, "field 'llQitafujian'");
    // Same upload pattern for the shengoudan suffix. The songlishengoudan section below uses
    // different ids and fields, so the two do not clash.
    view = finder.findRequiredView(source, R.id.up_file_shengoudan, "field 'upFileShengoudan' and method 'onClick'");
    target.upFileShengoudan = finder.castView(view, R.id.up_file_shengoudan, "field 'upFileShengoudan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_shengoudan, "field 'rvShengoudan'");
    target.rvShengoudan = finder.castView(view, R.id.rv_shengoudan, "field 'rvShengoudan'");
    view = finder.findRequiredView(source, R.id.ll_shengoudan, "field 'llShengoudan'");
    target.llShengoudan = finder.castView(view, R.id.ll_shengoudan, "field 'llShengoudan'");
    // Same upload pattern for the shouhuohuizhidan suffix.
    view = finder.findRequiredView(source, R.id.up_file_shouhuohuizhidan, "field 'upFileShouhuohuizhidan' and method 'onClick'");
    target.upFileShouhuohuizhidan = finder.castView(view, R.id.up_file_shouhuohuizhidan, "field 'upFileShouhuohuizhidan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_shouhuohuizhidan, "field 'rvShouhuohuizhidan'");
    target.rvShouhuohuizhidan = finder.castView(view, R.id.rv_shouhuohuizhidan, "field 'rvShouhuohuizhidan'");
    view = finder.findRequiredView(source, R.id.ll_shouhuohuizhidan, "field 'llShouhuohuizhidan'");
    target.llShouhuohuizhidan = finder.castView(view, R.id.ll_shouhuohuizhidan, "field 'llShouhuohuizhidan'");
    // Same upload pattern for the shouju suffix.
    view = finder.findRequiredView(source, R.id.up_file_shouju, "field 'upFileShouju' and method 'onClick'");
    target.upFileShouju = finder.castView(view, R.id.up_file_shouju, "field 'upFileShouju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_shouju, "field 'rvShouju'");
    target.rvShouju = finder.castView(view, R.id.rv_shouju, "field 'rvShouju'");
    view = finder.findRequiredView(source, R.id.ll_shouju, "field 'llShouju'");
    target.llShouju = finder.castView(view, R.id.ll_shouju, "field 'llShouju'");
    // Same upload pattern for the songlishengoudan suffix.
    view = finder.findRequiredView(source, R.id.up_file_songlishengoudan, "field 'upFileSonglishengoudan' and method 'onClick'");
    target.upFileSonglishengoudan = finder.castView(view, R.id.up_file_songlishengoudan, "field 'upFileSonglishengoudan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_songlishengoudan, "field 'rvSonglishengoudan'");
    target.rvSonglishengoudan = finder.castView(view, R.id.rv_songlishengoudan, "field 'rvSonglishengoudan'");
    view = finder.findRequiredView(source, R.id.ll_songlishengoudan, "field 'llSonglishengoudan'");
    target.llSonglishengoudan = finder.castView(view, R.id.ll_songlishengoudan, "field 'llSonglishengoudan'");
    // Same upload pattern for the waibaoduizhangdan suffix.
    view = finder.findRequiredView(source, R.id.up_file_waibaoduizhangdan, "field 'upFileWaibaoduizhangdan' and method 'onClick'");
    target.upFileWaibaoduizhangdan = finder.castView(view, R.id.up_file_waibaoduizhangdan, "field 'upFileWaibaoduizhangdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_waibaoduizhangdan, "field 'rvWaibaoduizhangdan'");
    target.rvWaibaoduizhangdan = finder.castView(view, R.id.rv_waibaoduizhangdan, "field 'rvWaibaoduizhangdan'");
    view = finder.findRequiredView(source, R.id.ll_waibaoduizhangdan, "field 'llWaibaoduizhangdan'");
    target.llWaibaoduizhangdan = finder.castView(view, R.id.ll_waibaoduizhangdan, "field 'llWaibaoduizhangdan'");
    // Same upload pattern for the weixiushenbaodan suffix.
    view = finder.findRequiredView(source, R.id.up_file_weixiushenbaodan, "field 'upFileWeixiushenbaodan' and method 'onClick'");
    target.upFileWeixiushenbaodan = finder.castView(view, R.id.up_file_weixiushenbaodan, "field 'upFileWeixiushenbaodan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_weixiushenbaodan, "field 'rvWeixiushenbaodan'");
    target.rvWeixiushenbaodan = finder.castView(view, R.id.rv_weixiushenbaodan, "field 'rvWeixiushenbaodan'");
    view = finder.findRequiredView(source, R.id.ll_weixiushenbaodan, "field 'llWeixiushenbaodan'");
    target.llWeixiushenbaodan = finder.castView(view, R.id.ll_weixiushenbaodan, "field 'llWeixiushenbaodan'");
    // Same upload pattern for the wuliaocaigouhuizong suffix.
    view = finder.findRequiredView(source, R.id.up_file_wuliaocaigouhuizong, "field 'upFileWuliaocaigouhuizong' and method 'onClick'");
    target.upFileWuliaocaigouhuizong = finder.castView(view, R.id.up_file_wuliaocaigouhuizong, "field 'upFileWuliaocaigouhuizong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_wuliaocaigouhuizong, "field 'rvWuliaocaigouhuizong'");
    target.rvWuliaocaigouhuizong = finder.castView(view, R.id.rv_wuliaocaigouhuizong, "field 'rvWuliaocaigouhuizong'");
    view = finder.findRequiredView(source, R.id.ll_wuliaocaigouhuizong, "field 'llWuliaocaigouhuizong'");
    target.llWuliaocaigouhuizong = finder.castView(view, R.id.ll_wuliaocaigouhuizong, "field 'llWuliaocaigouhuizong'");
    // Same upload pattern for the zhangdanmingxi suffix.
    view = finder.findRequiredView(source, R.id.up_file_zhangdanmingxi, "field 'upFileZhangdanmingxi' and method 'onClick'");
    target.upFileZhangdanmingxi = finder.castView(view, R.id.up_file_zhangdanmingxi, "field 'upFileZhangdanmingxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_zhangdanmingxi, "field 'rvZhangdanmingxi'");
    target.rvZhangdanmingxi = finder.castView(view, R.id.rv_zhangdanmingxi, "field 'rvZhangdanmingxi'");
    view = finder.findRequiredView(source, R.id.ll_zhangdanmingxi, "field 'llZhangdanmingxi'");
    target.llZhangdanmingxi = finder.castView(view, R.id.ll_zhangdanmingxi, "field 'llZhangdanmingxi'");
    // Same upload pattern for the zhaodaishenqingdan suffix.
    view = finder.findRequiredView(source, R.id.up_file_zhaodaishenqingdan, "field 'upFileZhaodaishenqingdan' and method 'onClick'");
    target.upFileZhaodaishenqingdan = finder.castView(view, R.id.up_file_zhaodaishenqingdan, "field 'upFileZhaodaishenqingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_zhaodaishenqingdan, "field 'rvZhaodaishenqingdan'");
    target.rvZhaodaishenqingdan = finder.castView(view, R.id.rv_zhaodaishenqingdan, "field 'rvZhaodaishenqingdan'");
    view = finder.findRequiredView(source, R.id.ll_zhaodaishenqingdan, "field 'llZhaodaishenqingdan'");
    target.llZhaodaishenqingdan = finder.castView(view, R.id.ll_zhaodaishenqingdan, "field 'llZhaodaishenqingdan'");
    // This is the last upload section. Its button, list and container are cleared in the final
    // three lines of unbind.
    view = finder.findRequiredView(source, R.id.up_file_zhuangxiugongchengshenqingdan, "field 'upFileZhuangxiugongchengshenqingdan' and method 'onClick'");
    target.upFileZhuangxiugongchengshenqingdan = finder.castView(view, R.id.up_file_zhuangxiugongchengshenqingdan, "field 'upFileZhuangxiugongchengshenqingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_zhuangxiugongchengshenqingdan, "field 'rvZhuangxiugongchengshenqingdan'");
    target.rvZhuangxiugongchengshenqingdan = finder.castView(view, R.id.rv_zhuangxiugongchengshenqingdan, "field 'rvZhuangxiugongchengshenqingdan'");
    view = finder.findRequiredView(source, R.id.ll_zhuangxiugongchengshenqingdan, "field 'llZhuangxiugongchengshenqingdan'");
    target.llZhuangxiugongchengshenqingdan = finder.castView(view, R.id.ll_zhuangxiugongchengshenqingdan, "field 'llZhuangxiugongchengshenqingdan'");
    // The submit button is looked up for its click only, so the description names just 'onClick'
    // and no field is assigned. The view is still required, and bind throws if btn_submit is
    // absent.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit presses share the debounce flag with every other view here, so a tap on submit
        // right after another debounced tap in the same cycle is dropped.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds its views. The click
   * listeners set in bind are left on the views and still refer to target. The fields are nulled
   * in bind's order, and btn_submit has no field to clear.
   */
  @Override
  public void unbind(T target) {
    // Once this runs, any handler that reads these fields, such as a late onClick or callback,
    // sees null. Code touching them after unbind must check for that.
    target.CommonTitleBar = null;
    target.etBaoxiaoren = null;
    target.tvApplyDate = null;
    target.llApplyDate = null;
    target.jinjichengduSpinner = null;
    target.tvYingfujine = null;
    target.tvShifujine = null;
    target.tvYouhuijine = null;
    target.etFukuanshuoming = null;
    target.tvShoukuanzhanghu = null;
    target.llShoukuanzhanghu = null;
    target.tvHetongmingcheng = null;
    target.llHetongmingcheng = null;
    target.ll_shenheren = null;
    target.tvPiaojuzongshu = null;
    target.tv_shenheren = null;
    target.tvShenheCailiao = null;
    target.llShenheCailiao = null;
    target.llDanjuType = null;
    target.danjuTypeSpinner = null;
    target.tvAddDanju = null;
    target.rvPiaojuType = null;
    target.rvAllFapiao = null;
    target.cbNo = null;
    target.cbHave = null;
    target.linPermission = null;
    target.llTianjiafapiao = null;
    target.rvFapiao = null;
    target.llTianjiafujian = null;
    target.rvFujian = null;
    target.shenheTypeSpinner = null;
    // The upload sections are cleared in the same up_file_, rv_, ll_ triples as they were bound.
    // Where bind skips an rv_ field, as in the fapiao section, this list skips it too.
    target.upFileRukudan = null;
    target.rvRukudan = null;
    target.llRukudan = null;
    target.upFileDiannaochukudan = null;
    target.rvDiannaochukudan = null;
    target.llDiannaochukudan = null;
    target.upFileFapiao = null;
    // Only upFileFapiao and llFapiao are cleared for this section. rvFapiao was cleared earlier
    // with the add-invoice fields, in step with bind.
    target.llFapiao = null;
    target.upFileFukuanpingzheng = null;
    target.rvFukuanpingzheng = null;
    target.llFukuanpingzheng = null;
    target.upFileGongzibiao = null;
    target.rvGongzibiao = null;
    target.llGongzibiao = null;
    target.upFileHetong = null;
    target.rvHetong = null;
    target.llHetong = null;
    target.upFileJiesuanqingdan = null;
    target.rvJiesuanqingdan = null;
    target.llJiesuanqingdan = null;
    target.upFileLizhigongzi = null;
    target.rvLizhigongzi = null;
    target.llLizhigongzi = null;
    target.upFileLinshigong = null;
    target.rvLinshigong = null;
    target.llLinshigong = null;
    target.upFileQitafujian = null;
    target.rvQitafujian = null;
    target.llQitafujian = null;
    target.upFileShengoudan = null;
    target.rvShengoudan = null;
    target.llShengoudan = null;
    target.upFileShouhuohuizhidan = null;
    target.rvShouhuohuizhidan = null;
    target.llShouhuohuizhidan = null;
    target.upFileShouju = null;
    target.rvShouju = null;
    target.llShouju = null;
    target.upFileSonglishengoudan = null;
    target.rvSonglishengoudan = null;
    target.llSonglishengoudan = null;
    target.upFileWaibaoduizhangdan = null;
    target.rvWaibaoduizhangdan = null;
    target.llWaibaoduizhangdan = null;
    target.upFileWeixiushenbaodan = null;
    target.rvWeixiushenbaodan = null;
    target.llWeixiushenbaodan = null;
    target.upFileWuliaocaigouhuizong = null;
    target.rvWuliaocaigouhuizong = null;
    target.llWuliaocaigouhuizong = null;
    target.upFileZhangdanmingxi = null;
    target.rvZhangdanmingxi = null;
    target.llZhangdanmingxi = null;
    target.upFileZhaodaishenqingdan = null;
    target.rvZhaodaishenqingdan = null;
    target.llZhaodaishenqingdan = null;
    target.upFileZhuangxiugongchengshenqingdan = null;
    target.rvZhuangxiugongchengshenqingdan = null;
    // This is the last field bind assigns, since btn_submit is bound without a field. A field
    // added to bind needs a matching null here to be released as well.
    target.llZhuangxiugongchengshenqingdan = null;
  }
}
