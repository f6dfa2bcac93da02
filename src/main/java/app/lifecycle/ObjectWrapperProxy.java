/*
 * Wraps a remote binder under the descriptor that asInterface queries.
 */
package app.lifecycle;

import android.os.IBinder;

public final class ObjectWrapperProxy extends w4.a_2 implements ObjectWrapper
{

    ObjectWrapperProxy(IBinder ibinder){
        super(ibinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
