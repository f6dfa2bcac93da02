/*
 * Binder interface for a wrapped object. asInterface returns null for a null binder and returns
 * the local object when the binder holds an ObjectWrapper in this process. In every other case it
 * wraps the binder in ObjectWrapperProxy.
 */
package app.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    abstract class ObjectWrapperStub extends w4.b_2 implements ObjectWrapper {
        public ObjectWrapperStub() {
            // This descriptor must equal the one ObjectWrapperProxy passes, so both ends identify
            // the same interface.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }


        public static ObjectWrapper asInterface(IBinder ibinder) {
            if (ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iinterface instanceof ObjectWrapper)
                return (ObjectWrapper) iinterface;
            else
                return new ObjectWrapperProxy(ibinder);
        }
    }

}
