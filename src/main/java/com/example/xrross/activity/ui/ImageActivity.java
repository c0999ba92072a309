/*
 * Shows a list of image URLs in a swipeable pager. start packs the list and a starting index into
 * the intent extras "urls" and "index". onCreate reads them back, installs an ImagePagerAdapter
 * and moves to the requested page. It finishes at once when the list is null or empty.
 */
package com.example.xrross.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.xrross.R;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.adapter.ImagePagerAdapter;
import com.example.xrross.view.PhotoViewPager;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity {

    @BindView(R.id.vp_image_pager)
    PhotoViewPager vpImagePager;

    /**
     * Both extras are read by onCreate under the same keys, so the names here and there must
     * change together.
     */
    public static void start(Context context, ArrayList<String> imageUrls, int currentIndex) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("urls", imageUrls);
        intent.putExtra("index", currentIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Must follow setContentView, because the binding looks up vp_image_pager in the layout
        // just inflated.
        ButterKnife.bind(this);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int index = getIntent().getIntExtra("index", 0);
        if (urls != null && urls.size() > 0) {
            vpImagePager.setAdapter(new ImagePagerAdapter(this, urls));
            // Index 0 is already the pager's first page, so it is skipped. An index at or past the
            // list size is ignored too, e.g. index 5 with three URLs stays on page 0.
            if (index != 0 && index < urls.size()) {
                vpImagePager.setCurrentItem(index);
            }
        } else finish();
    }
}
