/*
 * Pages through a list of image URLs, one zoomable PhotoView per page, with no_image used as the
 * placeholder while a page's image loads. A tap on any page finishes the host activity.
 */
package com.example.xrross.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.example.xrross.R;
import com.example.xrross.util.ImageLoader;

import java.util.List;

import cn.leo.photopicker.photoview.PhotoView;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Not copied. Changing the list needs a notifyDataSetChanged call before the pager reads the
     * new size.
     */
    private final List<String> imageUrls;
    private final Activity activity;

    public ImagePagerAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for each page, and destroyItem removes it, so page views are never
        // reused.
        PhotoView view = new PhotoView(activity);
        view.setOnClickListener(this);
        ImageLoader.getInstance().loadImage(container.getContext(),
                imageUrls.get(position), view, R.drawable.no_image);
        // The same view is added and returned so that isViewFromObject can match page to key by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void onClick(View v) {
        // The guard stops repeated taps from calling finish again while the activity is already
        // closing.
        if (!activity.isFinishing())
            activity.finish();
    }
}
