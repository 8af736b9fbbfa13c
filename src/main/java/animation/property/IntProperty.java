/*
 * Lets android.util.Property work with int values: the boxed set unboxes and forwards to setValue,
 * and a null value throws NullPointerException.
 */
package animation.property;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {
   public IntProperty(String name) {
      super(Integer.class, name);
   }

   public abstract void setValue(T object, int value);

   @Override
   public void set(T object, Integer value) {
      this.setValue(object, value.intValue());
   }
}
