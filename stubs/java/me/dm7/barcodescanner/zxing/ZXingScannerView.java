// Stand-in for me.dm7.barcodescanner's ZXingScannerView (not served on Maven Central; it scans
// through the camera, which is not here): a plain View. Nothing is scanned by itself; a test
// hands it the scanned text through scan(text), which, while the camera is started and a result
// handler is set, calls the handler with a ZXing Result (the real, served zxing core). As in the
// real view, the handler is dropped after a result until resumeCameraPreview sets it again.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends View {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean flash;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Only sets a flag in this stub; the real view opens the camera and shows its preview.
     */
    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /**
     * Only stores the value; the real view switches the camera's torch.
     */
    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Test hook of this stand-in: the camera "sees" a code holding text. Returns whether a
     * handler received it.
     */
    public boolean scan(String text) {
        ResultHandler handler = resultHandler;
        if (!cameraStarted || handler == null) {
            return false;
        }
        resultHandler = null;
        handler.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
