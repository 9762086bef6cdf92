// Stands in for PictureViewer's ImagePagerActivity (com.SuperKotlin.pictureviewer), which no
// registry here serves: only the members the app calls.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages through the pictures from the given position, each zoomable and showing the placeholder
 * while Glide loads it, with "n/total" at the top. With download on, 保存 writes the shown picture
 * as a JPEG into the download folder under external storage.
 */
public class ImagePagerActivity extends Activity {
    private static final String EXTRA_LIST = "pictureviewer.list";
    private static final String EXTRA_POSITION = "pictureviewer.position";
    private static final String EXTRA_DOWNLOAD_PATH = "pictureviewer.downloadPath";
    private static final String EXTRA_NEED_DOWNLOAD = "pictureviewer.needDownload";
    private static final String EXTRA_PLACE_HOLDER = "pictureviewer.placeHolder";

    private ArrayList<String> urls;
    private ViewPager viewPager;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_LIST, config.listData);
        intent.putExtra(EXTRA_POSITION, config.position);
        intent.putExtra(EXTRA_DOWNLOAD_PATH, config.downloadPath);
        intent.putExtra(EXTRA_NEED_DOWNLOAD, config.needDownload);
        intent.putExtra(EXTRA_PLACE_HOLDER, config.placeHolder);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        urls = intent.getStringArrayListExtra(EXTRA_LIST);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        final int placeHolder = intent.getIntExtra(EXTRA_PLACE_HOLDER, 0);
        final String downloadPath = intent.getStringExtra(EXTRA_DOWNLOAD_PATH);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = (int) (16 * density);
        root.addView(indicator, indicatorParams);
        if (intent.getBooleanExtra(EXTRA_NEED_DOWNLOAD, false)) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setTextSize(16);
            save.setBackgroundColor(Color.DKGRAY);
            int padding = (int) (8 * density);
            save.setPadding(2 * padding, padding, 2 * padding, padding);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!urls.isEmpty()) {
                        save(urls.get(viewPager.getCurrentItem()), downloadPath);
                    }
                }
            });
            FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            saveParams.setMargins(padding * 2, padding * 2, padding * 2, padding * 2);
            root.addView(save, saveParams);
        }
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ImagePagerActivity.this);
                container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).placeholder(placeHolder).dontAnimate()
                        .into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = intent.getIntExtra(EXTRA_POSITION, 0);
        if (position < 0 || position >= urls.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private void save(String url, final String downloadPath) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                File folder = new File(Environment.getExternalStorageDirectory(), downloadPath);
                File file = new File(folder, System.currentTimeMillis() + ".jpg");
                folder.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    Toast.makeText(ImagePagerActivity.this, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                Toast.makeText(ImagePagerActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
