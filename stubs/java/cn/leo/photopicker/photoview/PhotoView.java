// Stand-in for cn.leo.photopicker's photoview.PhotoView (not served on Maven Central; the real one
// is a zoomable image view): a plain ImageView that shows its image.
package cn.leo.photopicker.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
