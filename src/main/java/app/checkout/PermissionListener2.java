/*
 * Callback contract receiving the Dexter library's granted or denied response for a single
 * permission request.
 */
package app.checkout;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

public interface PermissionListener2 {

  public void onPermissionGranted(PermissionGrantedResponse response);

  public void onPermissionDenied(PermissionDeniedResponse response);



}
