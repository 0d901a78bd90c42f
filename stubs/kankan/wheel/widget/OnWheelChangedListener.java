// Stand-in for the android-wheel library's change listener, written from its callers in this project.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
