/*
 * Binds a scanner screen whose only required child is a decorated barcode view under a
 * LinearLayout root. inflate builds the layout and hands it to bind, which throws a
 * NullPointerException naming scanner_barcode if that view is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalnotra.lcbo.R;

public final class ScannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView scannerBarcode;

  private ScannerBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView scannerBarcode) {
    this.rootView = rootView;
    this.scannerBarcode = scannerBarcode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params against it, while false
    // leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      // With attachToParent set to true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.scanner_barcode;
      DecoratedBarcodeView scannerBarcode = (DecoratedBarcodeView) ViewBindings.findChildViewById(rootView, id);
      if (scannerBarcode == null) {
        break missingId;
      }

      // The root is cast only after the barcode view is found, so a root of another type fails
      // here with ClassCastException.
      return new ScannerBinding((LinearLayout) rootView, scannerBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
