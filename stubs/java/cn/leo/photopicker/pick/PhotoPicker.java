// Stand-in for cn.leo.photopicker's PhotoPicker (not served on Maven Central; takePhoto takes the
// picture with the camera, which is not here). take() hands the callback, later on the main
// thread, the path of the image file a test has set with setTestPhotoPath; with none set, no
// picture is taken and the callback is not called.
package cn.leo.photopicker.pick;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PhotoPicker {

    public interface PhotoCallBack {
        void onPicSelected(String[] path);
    }

    private static String testPhotoPath;

    private int sizeLimit;

    private PhotoPicker() {
    }

    /** Sets the image file the next pictures are (test hook of this stand-in); null for none. */
    public static void setTestPhotoPath(String path) {
        testPhotoPath = path;
    }

    public static PhotoPicker takePhoto(Activity activity) {
        return new PhotoPicker();
    }

    public PhotoPicker sizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        return this;
    }

    public void take(final PhotoCallBack callBack) {
        // The path is read when take is called, so a later setTestPhotoPath does not change a
        // callback that is already posted.
        final String path = testPhotoPath;
        if (path == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onPicSelected(new String[]{path});
            }
        });
    }
}
