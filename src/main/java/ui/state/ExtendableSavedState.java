/*
 * Saved state that adds a map of named bundles to its super-class state and round-trips both
 * through a Parcel. writeToParcel writes the super state, then the entry count, then all keys as a
 * string array, then the bundles as a typed array at matching indexes. The private constructor
 * reads them back in the same order, so the two methods must change together. Instances are
 * rebuilt from a parcel only through CREATOR.
 */
package ui.state;

import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that keeps a map of named bundles next to the state of its super class.
 */
public class ExtendableSavedState extends AbsSavedState {

  public final SimpleArrayMap<String, android.os.Bundle> states;

  private ExtendableSavedState(android.os.Parcel parcel, java.lang.ClassLoader loader) {
    super(parcel, loader);

    // Extension keys will be written in parcelable first.
    final int numStates = parcel.readInt();
    // The key array is sized from the stored count because readStringArray fills an existing array
    // whose length must match the one written.
    final java.lang.String[] keys = new java.lang.String[numStates];
    parcel.readStringArray(keys);

    final android.os.Bundle[] values = new android.os.Bundle[numStates];
    parcel.readTypedArray(values, android.os.Bundle.CREATOR);

    states = new SimpleArrayMap<>(numStates);
    // Keys and values pair by index. For example, count 2, keys [a, b] and bundles [x, y] restore
    // a→x and b→y.
    for (int i = 0; i < numStates; i++) {
      states.put(keys[i], values[i]);
    }
  }

  @Override
  public java.lang.String toString() {
    return "ExtendableSavedState{"
        + java.lang.Integer.toHexString(java.lang.System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @java.lang.Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    super.writeToParcel(out, flags);

    // Write Extension data
    final int numStates = states.size();
    out.writeInt(numStates);

    final java.lang.String[] keys = new java.lang.String[numStates];
    final android.os.Bundle[] values = new android.os.Bundle[numStates];

    // Copies the map into parallel arrays in index order, which is the order the reader pairs them
    // back in.
    for (int i = 0; i < numStates; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }

    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }

  /**
   * A ClassLoaderCreator lets the framework pass the class loader to the super state. The plain
   * overload passes null instead.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(android.os.Parcel in) {
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(android.os.Parcel s, java.lang.ClassLoader c) {
          return new ExtendableSavedState(s, c);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };
}
