/*
 * Shows the app's home screen as a fragment: a title bar with the store name, an auto-playing
 * image banner, a set of fixed shortcut tiles and four grids of menu entries. onCreateView
 * inflates the layout once and keeps it in view, then binds the fields through ButterKnife and
 * runs initView. initView sets the listeners, starts the banner and fills the grids from the
 * static lists Infos.menuListMD, menuListJT, menuListCW and menuListMY. Tile clicks go through
 * onClick and grid clicks through one listener per grid; both mostly open StoreListActivity with a
 * string "type" extra. The personal grid can open AddMenuActivity for a result, after which
 * onActivityResult rebuilds that grid from menuListMY.
 */
package com.example.android_oa.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.android_oa.Activity.AddMenuActivity;
import com.example.android_oa.Activity.GroupStoreRankActivity;
import com.example.android_oa.Activity.StoreListActivity;
import com.example.android_oa.Activity.StoreListSelectMoreActivity;
import com.example.android_oa.Adapter.MainFunctionAdapter;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.View.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.tv_yyrb)
    LinearLayout tvYyrb;
    @Bind(R.id.tv_xsmx)
    LinearLayout tvXsmx;
    @Bind(R.id.tv_yyhz)
    LinearLayout tvYyhz;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.performance_rank)
    LinearLayout performanceRank;//绩效排行
    @Bind(R.id.tv_ad_text)
    TextView tvAdText;
    @Bind(R.id.ll_scrollad)
    LinearLayout llScrollad;
    @Bind(R.id.account_age)
    LinearLayout accountAge;//账龄
    @Bind(R.id.ll_sp)
    LinearLayout ll_sp;//商品
    @Bind(R.id.ll_sq)
    LinearLayout ll_sq;//商圈
    @Bind(R.id.yanxi)
    LinearLayout yanxi;//验喜
    @Bind(R.id.ticheng)
    LinearLayout ticheng;//提成
    @Bind(R.id.gerenyeji)
    LinearLayout gerenyeji;//个人业绩
    @Bind(R.id.gerenzhekou)
    LinearLayout gerenzhekou;//个人折扣
    /**
     * The four grids show, in the order declared here, menuListMY, menuListMD, menuListJT and
     * menuListCW; initView sets each one up.
     */
    @Bind(R.id.gride_main_my)
    GridView gride_main_my;
    @Bind(R.id.gride_main1)
    GridView grideMain_mendian;
    @Bind(R.id.gride_main_jituan)
    GridView gride_main_jituan;
    @Bind(R.id.gride_main_cw)
    GridView gride_main_cw;
    @Bind(R.id.ll_mendian)
    LinearLayout llMendian;
    @Bind(R.id.ll_jituan)
    LinearLayout llJituan;

    /**
     * Kept as a field, unlike the other grid adapters, because onActivityResult replaces it.
     */
    private MainFunctionAdapter myMenuAdapter;
    /**
     * Root view inflated once and reused for as long as this fragment instance lives;
     * onDestroyView clears only the bound fields, so this reference survives to the next
     * onCreateView.
     */
    private View view;


    /**
     * Sets no arguments, so all the content comes from Infos at the time the view is created.
     */
    public static Fragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view may still be attached to the container from the previous view
        // lifecycle. It is detached first because a View that has a parent cannot be added to
        // another one, and the fragment system adds the returned view to its container itself.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment system attaches the returned view;
            // passing true would add it to the container twice.
            view = inflater.inflate(R.layout.activity_main, container, false);
        }
        // Binding and initView run on every call, even with a reused view, so listeners, adapters
        // and banner settings are applied again each time the view is recreated.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, since every field it touches is a bound view.
     */
    private void initView() {
        // Infos.storeName is read only here, so a later change appears only after the view is
        // built again.
        CommonTitleBar.setBackName(Infos.storeName);
        CommonTitleBar.tvNameGone();
        CommonTitleBar.hideBackImg();

        // Eleven tiles share this fragment as their listener, and onClick tells them apart by view
        // id.
        tvYyrb.setOnClickListener(this);
        tvXsmx.setOnClickListener(this);
        tvYyhz.setOnClickListener(this);
        accountAge.setOnClickListener(this);
        ll_sq.setOnClickListener(this);
        ll_sp.setOnClickListener(this);
        yanxi.setOnClickListener(this);
        ticheng.setOnClickListener(this);
        gerenyeji.setOnClickListener(this);
        gerenzhekou.setOnClickListener(this);
        performanceRank.setOnClickListener(this);

        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        List<String> bannerImages = new ArrayList<>();
        bannerImages.add("https://dss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=3198728381,467207184&fm=55&app=54&f=JPEG?w=1120&h=420");
        bannerImages.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.sznews.com%2Fnews%2Fpic%2F2021-05%2F04%2F55234442-c265-401e-84e2-7c3a02d76ba8.jpg&refer=http%3A%2F%2Fwww.sznews.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1627303538&t=56f9b0cb7a8907039c1f807ff28d7a99");
        // Each string becomes the path argument of MyLoader.displayImage, which casts it to
        // String, so only strings may go in this list.
        banner.setImages(bannerImages);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置轮播时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        // 指示器位置：居中。
        banner.setIndicatorGravity(BannerConfig.CENTER).start();
        // ViewOutlineProvider and setClipToOutline exist only from API 21; older devices skip this
        // block and show square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is worked out from the view's current size, so it follows
                    // resizes. For a 400 by 150 pixel banner it is a 400 by 150 rectangle whose
                    // corners have a radius of 10 pixels.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });
            // Without clipping, the outline would shape only the shadow; this makes the banner's
            // content drawn inside the rounded shape.
            banner.setClipToOutline(true);
        }

        // The store, group and finance grids get an adapter and listener only when their list has
        // entries; with an empty list this method leaves that grid untouched.
        if (Infos.menuListMD.size() > 0) {
            // The adapter is given the same static list that the click handler reads, so a clicked
            // position maps straight to that entry's menuCode.
            final MainFunctionAdapter mdMenuAdapter = new MainFunctionAdapter(getActivity(), Infos.menuListMD);
            grideMain_mendian.setAdapter(mdMenuAdapter);
            grideMain_mendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), StoreListActivity.class);
                    // Switching on a null String throws NullPointerException, so every entry needs
                    // a "menuCode" value.
                    String menuCode_md = Infos.menuListMD.get(position).get("menuCode");
                    // Codes 1 to 9, 11, 13 and 14 are passed on unchanged as the "type" extra. Unknown
                    // codes are ignored.
                    switch (menuCode_md) {
                        case "1"://营业日报
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            break;
                        case "2"://销售明细
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            break;
                        case "4"://营业汇总
                            intent.putExtra("type", "4");
                            startActivity(intent);
                            break;
                        case "5"://账龄
                            intent.putExtra("type", "5");
                            startActivity(intent);
                            break;
                        case "6"://验喜
                            intent.putExtra("type", "6");
                            startActivity(intent);
                            break;
                        case "7"://提成
                            intent.putExtra("type", "7");
                            startActivity(intent);
                            break;
                        case "3": //绩效排行
                            intent.putExtra("type", "3");
                            startActivity(intent);
                            break;
                        case "8"://个人业绩
                            intent.putExtra("type", "8");
                            startActivity(intent);
                            break;
                        case "9"://个人折扣
                            intent.putExtra("type", "9");
                            startActivity(intent);
                            break;
                        // Code 10 starts GroupStoreRankActivity with no extra, and the intent
                        // built above is discarded. Code 12 has no case in this grid and does
                        // nothing.
                        case "10"://绩效排行
                            startActivity(new Intent(getActivity(), GroupStoreRankActivity.class));
                            break;
                        case "11"://商圈
                            intent.putExtra("type", "11");
                            startActivity(intent);
                            break;
                        case "13"://报销申请
                            intent.putExtra("type", "13");
                            startActivity(intent);
                            break;
                        case "14"://通用审批
                            intent.putExtra("type", "14");
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Shown only when menuListJT has entries. This grid handles codes 1 to 11 only, so 13 and
        // 14, which the store grid forwards, do nothing here.
        if (Infos.menuListJT.size() > 0) {
            final MainFunctionAdapter jtMenuAdapter = new MainFunctionAdapter(getActivity(), Infos.menuListJT);
            gride_main_jituan.setAdapter(jtMenuAdapter);
            gride_main_jituan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), StoreListActivity.class);
                    // Reads menuListJT, the list given to this grid's adapter, so positions line
                    // up.
                    String menuCode_md = Infos.menuListJT.get(position).get("menuCode");
                    switch (menuCode_md) {
                        case "1"://营业日报
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            break;
                        case "2"://销售明细
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            break;
                        case "4"://营业汇总
                            intent.putExtra("type", "4");
                            startActivity(intent);
                            break;
                        case "5"://账龄
                            intent.putExtra("type", "5");
                            startActivity(intent);
                            break;
                        case "6"://验喜
                            intent.putExtra("type", "6");
                            startActivity(intent);
                            break;
                        case "7"://提成
                            intent.putExtra("type", "7");
                            startActivity(intent);
                            break;
                        case "3": //绩效排行
                            intent.putExtra("type", "3");
                            startActivity(intent);
                            break;
                        case "8"://个人业绩
                            intent.putExtra("type", "8");
                            startActivity(intent);
                            break;
                        case "9"://个人折扣
                            intent.putExtra("type", "9");
                            startActivity(intent);
                            break;
                        case "10"://绩效排行
                            startActivity(new Intent(getActivity(), GroupStoreRankActivity.class));
                            break;
                        case "11"://商圈
                            // Unlike the store grid, which passes type 11, code 11 here opens
                            // StoreListSelectMoreActivity with no extra.
                            startActivity(new Intent(getActivity(), StoreListSelectMoreActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Finance grid, shown only when menuListCW has entries; codes 1 to 10 behave as in the
        // group grid.
        if (Infos.menuListCW.size() > 0) {
            final MainFunctionAdapter cwMenuAdapter = new MainFunctionAdapter(getActivity(), Infos.menuListCW);
            gride_main_cw.setAdapter(cwMenuAdapter);
            gride_main_cw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), StoreListActivity.class);
                    String menuCode_md = Infos.menuListCW.get(position).get("menuCode");
                    switch (menuCode_md) {
                        case "1"://营业日报
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            break;
                        case "2"://销售明细
                            intent.putExtra("type", "2");
                            startActivity(intent);
                            break;
                        case "4"://营业汇总
                            intent.putExtra("type", "4");
                            startActivity(intent);
                            break;
                        case "5"://账龄
                            intent.putExtra("type", "5");
                            startActivity(intent);
                            break;
                        case "6"://验喜
                            intent.putExtra("type", "6");
                            startActivity(intent);
                            break;
                        case "7"://提成
                            intent.putExtra("type", "7");
                            startActivity(intent);
                            break;
                        case "3": //绩效排行
                            intent.putExtra("type", "3");
                            startActivity(intent);
                            break;
                        case "8"://个人业绩
                            intent.putExtra("type", "8");
                            startActivity(intent);
                            break;
                        case "9"://个人折扣
                            intent.putExtra("type", "9");
                            startActivity(intent);
                            break;
                        case "10"://绩效排行
                            startActivity(new Intent(getActivity(), GroupStoreRankActivity.class));
                            break;
                        // Codes 11, 12 and 13 fall through to the same launch of
                        // StoreListSelectMoreActivity, with no extra.
                        case "11": //商圈
                        case "12": //商品
                        case "13": //组织
                            startActivity(new Intent(getActivity(), StoreListSelectMoreActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // The personal grid always gets an adapter, even when menuListMY is empty, so its click
        // listener is always set.
        myMenuAdapter = new MainFunctionAdapter(getActivity(), Infos.menuListMY);
        gride_main_my.setAdapter(myMenuAdapter);
        gride_main_my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), StoreListActivity.class);
                String menuCode_md = Infos.menuListMY.get(position).get("menuCode");
                switch (menuCode_md) {
                    case "1"://营业日报
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case "2"://销售明细
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case "4"://营业汇总
                        intent.putExtra("type", "4");
                        startActivity(intent);
                        break;
                    case "5"://账龄
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        break;
                    case "6"://验喜
                        intent.putExtra("type", "6");
                        startActivity(intent);
                        break;
                    case "7"://提成
                        intent.putExtra("type", "7");
                        startActivity(intent);
                        break;
                    case "3": //绩效排行
                        intent.putExtra("type", "3");
                        startActivity(intent);
                        break;
                    case "8"://个人业绩
                        intent.putExtra("type", "8");
                        startActivity(intent);
                        break;
                    case "9"://个人折扣
                        intent.putExtra("type", "9");
                        startActivity(intent);
                        break;
                    case "10"://绩效排行
                        startActivity(new Intent(getActivity(), GroupStoreRankActivity.class));
                        break;
                    case "11": //商圈
                        startActivity(new Intent(getActivity(), StoreListSelectMoreActivity.class));
                        break;
                    case "12": //个人配置
                        // Request code 2021 ties this launch to the check in onActivityResult;
                        // changing one number without the other stops the grid from refreshing
                        // after AddMenuActivity closes.
                        startActivityForResult(new Intent(getActivity(), AddMenuActivity.class), 2021);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so the grid is rebuilt however AddMenuActivity
        // finished, including a cancel. The new adapter over menuListMY shows whatever that list
        // holds at this point.
        if (requestCode == 2021) {
            myMenuAdapter = new MainFunctionAdapter(getActivity(), Infos.menuListMY);
            gride_main_my.setAdapter(myMenuAdapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field through the binder's unbind. The view field still holds the
        // layout, so the next onCreateView reuses it and binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Each tile sends a fixed type string chosen here, not a menuCode from a grid list. For
        // example tv_yyhz sends 3, performance_rank 7, account_age 4, yanxi 5 and ticheng 6.
        switch (view.getId()) {
            case R.id.tv_yyrb://营业日报
                Intent intent = new Intent(getActivity(), StoreListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_xsmx://销售明细
                Intent intent1 = new Intent(getActivity(), StoreListActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.tv_yyhz://营业汇总
                Intent intent2 = new Intent(getActivity(), StoreListActivity.class);
                intent2.putExtra("type", "3");
                startActivity(intent2);
                break;
            case R.id.performance_rank: //门店业绩
                Intent intent3 = new Intent(getActivity(), StoreListActivity.class);
                intent3.putExtra("type", "7");
                startActivity(intent3);
                break;
            case R.id.account_age:   //账龄
                Intent intent4 = new Intent(getActivity(), StoreListActivity.class);
                intent4.putExtra("type", "4");
                startActivity(intent4);
                break;
            case R.id.ticheng: //提成
                Intent intent5 = new Intent(getActivity(), StoreListActivity.class);
                intent5.putExtra("type", "6");
                startActivity(intent5);
                break;
            case R.id.yanxi: //宴席
                Intent intent6 = new Intent(getActivity(), StoreListActivity.class);
                intent6.putExtra("type", "5");
                startActivity(intent6);
                break;
            case R.id.gerenyeji: //个人业绩
                Intent intent7 = new Intent(getActivity(), StoreListActivity.class);
                intent7.putExtra("type", "8");
                startActivity(intent7);
                break;
            case R.id.gerenzhekou: //个人折扣
                Intent intent8 = new Intent(getActivity(), StoreListActivity.class);
                intent8.putExtra("type", "9");
                startActivity(intent8);
                break;
            case R.id.ll_sq: //商圈
                Intent intent9 = new Intent(getActivity(), StoreListActivity.class);
                intent9.putExtra("type", "11");
                startActivity(intent9);
                break;
            // Type 12 is sent only by this tile; none of the grids pass 12 as a type.
            case R.id.ll_sp: //商品
                Intent intent10 = new Intent(getActivity(), StoreListActivity.class);
                intent10.putExtra("type", "12");
                startActivity(intent10);
                break;
            default:
                break;
        }
    }

    /**
     * Banner image loader: the banner calls displayImage for each entry set through setImages, and
     * the cast to String relies on every entry being a String.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide fetches the image and draws it into the banner's ImageView once it has loaded,
            // tied to the given context.
            Glide
                    .with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }

}
