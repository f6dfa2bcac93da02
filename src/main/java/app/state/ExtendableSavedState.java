/*
 * Saved view state that carries, besides the parent's state, a map from string keys to Bundles,
 * and round-trips it through a Parcel. After the superclass part, the parcel holds the entry
 * count, then the keys as a string array, then the Bundles as a typed array, paired by index.
 * Reading must consume these parts in exactly the order writeToParcel wrote them.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
   /**
    * ClassLoaderCreator lets the system supply the class loader used for the superclass state; the
    * single-argument overload passes null.
    */
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, (ClassLoader)null);
      }

      @Override
      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }

      @Override
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };
   public final SimpleArrayMap<String, Bundle> states;

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap<>();
   }

   private ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // Arrays are sized from the stored count, so their lengths match what was written. For a map
      // {"a"→b1, "b"→b2}, the parcel holds 2, ["a","b"], [b1,b2], and the loop puts both pairs
      // back.
      int size = parcel.readInt();
      String[] keys = new String[size];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(size);

      for(int i = 0; i < size; ++i) {
         this.states.put(keys[i], bundles[i]);
      }

   }

   @Override
   public String toString() {
      return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The superclass state goes first because the reading constructor's super call consumes it
      // before the count.
      super.writeToParcel(dest, flags);
      int size = this.states.size();
      dest.writeInt(size);
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         keys[i] = this.states.keyAt(i);
         bundles[i] = this.states.valueAt(i);
      }

      dest.writeStringArray(keys);
      dest.writeTypedArray(bundles, 0);
   }
}
