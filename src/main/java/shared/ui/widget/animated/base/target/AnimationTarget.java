package shared.ui.widget.animated.base.target;

/**
 * The object whose properties an ObjectAnimatorBuilder's animator sets. The caller supplies it,
 * with FloatProperty and IntProperty subclasses that know how to set its values.
 */
public interface AnimationTarget {
}
