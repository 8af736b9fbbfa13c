/*
 * Lets android.util.Property work with float values: the boxed set unboxes and forwards to
 * setValue, and a null value throws NullPointerException.
 */
package animation.property;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
   public FloatProperty(String name) {
      super(Float.class, name);
   }

   public abstract void setValue(T object, float value);

   @Override
   public void set(T object, Float value) {
      this.setValue(object, value.floatValue());
   }
}
