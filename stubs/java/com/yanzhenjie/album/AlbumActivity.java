// Stands in for Album 1.x's picker screen (com.yanzhenjie.album), which no registry here serves.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the image files in the device's picture folders (external storage DCIM and Pictures, with
 * their subfolders) as a grid. A tap ticks or unticks a picture, up to the limit; 完成 returns the
 * ticked paths with RESULT_OK, back returns RESULT_CANCELED.
 */
public class AlbumActivity extends Activity {
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final int COLUMNS = 3;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> checked = new ArrayList<>();
    private int limit;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        limit = intent.getIntExtra(Album.KEY_LIMIT, 1);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(intent.getIntExtra(Album.KEY_STATUS_BAR_COLOR, Color.BLACK));
        }
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(intent.getIntExtra(Album.KEY_TOOLBAR_COLOR, Color.DKGRAY));
        toolbar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("图库");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setTextColor(Color.WHITE);
        done.setTextSize(16);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putStringArrayListExtra(Album.KEY_RESULT_PATHS, checked);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        toolbar.addView(done);
        root.addView(toolbar);

        // This stub reads files straight from the public DCIM and Pictures folders only, with no
        // camera entry, folder switching or preview. The library instead queries the system's
        // media store across all storage, so images kept elsewhere show there but not here.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            final int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            GridView grid = new GridView(this);
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public Object getItem(int position) {
                    return images.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    FrameLayout cell = (FrameLayout) convertView;
                    if (cell == null) {
                        cell = new FrameLayout(AlbumActivity.this);
                        cell.setLayoutParams(new AdapterView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                        ImageView image = new ImageView(AlbumActivity.this);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        CheckBox check = new CheckBox(AlbumActivity.this);
                        check.setClickable(false);
                        check.setFocusable(false);
                        cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                    }
                    String path = images.get(position);
                    Glide.with(AlbumActivity.this).load(new File(path)).centerCrop().into((ImageView) cell.getChildAt(0));
                    ((CheckBox) cell.getChildAt(1)).setChecked(checked.contains(path));
                    return cell;
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = images.get(position);
                    if (checked.contains(path)) {
                        checked.remove(path);
                    } else if (checked.size() >= limit) {
                        Toast.makeText(AlbumActivity.this, "最多选择" + limit + "张", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        checked.add(path);
                    }
                    ((CheckBox) ((FrameLayout) view).getChildAt(1)).setChecked(checked.contains(path));
                    showCount();
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + checked.size() + "/" + limit + ")");
    }

    /** Adds the image files under folder, subfolders included, in name order. */
    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (dot > 0 && IMAGE_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    images.add(file.getAbsolutePath());
                }
            }
        }
    }
}
