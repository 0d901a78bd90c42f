package com.bm.ui.components;

/**
 * Angle drawable driven by a pair of values: the angle is the top offset's share of the bottom
 * offset, as a loaded count of a total.
 */
public abstract class OffsetDrawable extends BaseAngleDrawable {

    private int topOffset;
    private int bottomOffset;

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        updateAngle();
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        updateAngle();
    }

    private void updateAngle() {
        setAngle(bottomOffset > 0 ? 360f * Math.min(topOffset, bottomOffset) / bottomOffset : 0);
    }
}
