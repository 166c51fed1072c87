// Stand-in for ImagePicker's picker screen (com.lzy.imagepicker.ui.ImageGridActivity), UI built in code.
// Lists the jpg/jpeg/png files under the public Pictures folder, newest first, and returns the chosen
// ones as ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS.
// The camera is a device: the "拍照" tile, or the boolean extra "TAKE", writes a plain one-colour JPEG
// into the Pictures folder and returns it at once.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {

    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private ImagePicker mPicker;
    private boolean mCameraTile;
    private int mCellSize;
    private Button mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicker = ImagePicker.getInstance();
        if (getIntent().getBooleanExtra("TAKE", false)) {
            takePhoto();
            return;
        }
        // The Pictures folder is walked on disk here; the library reads its images from the
        // MediaStore and groups them into folders the user can switch between.
        collect(pictureDir());
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        mCameraTile = mPicker.isShowCamera();
        mCellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303030);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = mCellSize / 20;
        bar.setPadding(pad * 2, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new Button(this);
        mDone.setOnClickListener(v -> {
            if (mSelected.isEmpty()) {
                finish();
            } else {
                finishWith(mSelected);
            }
        });
        bar.addView(mDone);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private boolean isSingle() {
        // A select limit of 1 or less also counts as single mode here; the library's grid goes by
        // multi mode alone.
        return !mPicker.isMultiMode() || mPicker.getSelectLimit() <= 1;
    }

    /**
     * In multi mode a tap toggles the image here; the library's grid opens a preview on a tap and
     * selects through a check box on the cell.
     */
    private void onCellClick(int position) {
        if (mCameraTile && position == 0) {
            takePhoto();
            return;
        }
        ImageItem item = toItem(mFiles.get(position - (mCameraTile ? 1 : 0)));
        if (isSingle()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
            return;
        }
        int index = indexOfSelected(item.path);
        if (index >= 0) {
            mSelected.remove(index);
        } else if (mSelected.size() >= mPicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + mPicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(item);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).path.equals(path)) return i;
        }
        return -1;
    }

    private void updateDone() {
        mDone.setText(isSingle() ? "完成" : "完成(" + mSelected.size() + "/" + mPicker.getSelectLimit() + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private static File pictureDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mFiles.add(f);
            }
        }
    }

    private static ImageItem toItem(File file) {
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.mimeType = item.name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        return item;
    }

    /** Camera stand-in: saves a new solid-colour photo and returns it as the only item. */
    private void takePhoto() {
        long now = System.currentTimeMillis();
        File dir = pictureDir();
        dir.mkdirs();
        File file = new File(dir, "IMG_" + now + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.HSVToColor(new float[]{(now / 100) % 360, 0.5f, 0.85f}));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "无法保存照片: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        } finally {
            bitmap.recycle();
        }
        ArrayList<ImageItem> one = new ArrayList<>();
        one.add(toItem(file));
        finishWith(one);
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFiles.size() + (mCameraTile ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (mCameraTile && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF505050);
                camera.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                return camera;
            }
            FrameLayout cell;
            if (convertView instanceof FrameLayout) {
                cell = (FrameLayout) convertView;
            } else {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFDDDDDD);
                cell.addView(image, new FrameLayout.LayoutParams(mCellSize - 4, mCellSize - 4, Gravity.CENTER));
                TextView check = new TextView(ImageGridActivity.this);
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xFF2E9D4F);
                cell.addView(check, new FrameLayout.LayoutParams(mCellSize / 5, mCellSize / 5, Gravity.TOP | Gravity.END));
            }
            String path = mFiles.get(position - (mCameraTile ? 1 : 0)).getAbsolutePath();
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            ImageLoader loader = mPicker.getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, path, image, mCellSize, mCellSize);
            }
            int index = indexOfSelected(path);
            check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            // The badge shows the image's place in the selection, counting from 1; the library's
            // cell shows a check box instead.
            check.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
