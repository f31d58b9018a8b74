package app.ui;

import androidx.compose.runtime.MutableState;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import kotlin.jvm.functions.Function1;

/**
 * Barcode callback of the QR pairing scanner (BranchingLambda kind 4): the view decodes
 * continuously, and only the first decoded text reaches onScanned. scanHandled records that it was
 * delivered; decoding then stops.
 */
public final class QrScanCallback implements BarcodeCallback {
    public final BarcodeView barcodeView;
    public final Function1 onScanned;
    public final MutableState scanHandled;

    public QrScanCallback(BarcodeView barcodeView, Function1 onScanned, MutableState scanHandled) {
        this.barcodeView = barcodeView;
        this.onScanned = onScanned;
        this.scanHandled = scanHandled;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        if (text == null || Boolean.TRUE.equals(this.scanHandled.getValue())) {
            return;
        }
        this.scanHandled.setValue(Boolean.TRUE);
        this.barcodeView.stopDecoding();
        this.onScanned.invoke(text);
    }
}
