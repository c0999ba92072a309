/*
 * Binds ImageActivity's single pager field by looking up vp_image_pager as a PhotoViewPager, which
 * fails if it is absent. unbind nulls that field and throws when called a second time.
 */
package com.example.xrross.activity.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xrross.R;
import com.example.xrross.view.PhotoViewPager;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.vpImagePager = Utils.findRequiredViewAsType(source, R.id.vp_image_pager, "field 'vpImagePager'", PhotoViewPager.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImagePager = null;
  }
}
