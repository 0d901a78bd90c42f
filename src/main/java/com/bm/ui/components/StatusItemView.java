/*
 * Row view bound from item_status with a source image, a state image, a normal image and a status
 * label. setState records an ItemState and toggles which of these show. Only NONE shows
 * normalImage. WAIT and FAILED show the state image with a fixed label. SELECT and SUCCESS hide
 * the state image, label and normal image. setState never touches the source image.
 */
package com.bm.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_status)
public class StatusItemView extends RelativeLayout {

    @ViewById(R.id.select)
    protected ImageView sourceImage;

    @ViewById(R.id.state_image)
    protected ImageView stateImage;

    @ViewById(R.id.no_select)
    protected ImageView normalImage;

    @ViewById(R.id.state_txt)
    protected TextView statusText;

    /**
     * Starts at NONE, but no visibility is applied until setState is called.
     */
    private ItemState state = ItemState.NONE;

    public StatusItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StatusItemView(Context context) {
        this(context, null);
    }

    public StatusItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Uses the injected views, so it only works after they are bound. A null state throws, because
     * Java switches on enums dereference the value.
     */
    public void setState(ItemState state) {
        this.state = state;

        switch (state) {
            case NONE:
                stateImage.setVisibility(VISIBLE);
                statusText.setVisibility(INVISIBLE);
                normalImage.setVisibility(VISIBLE);
                break;
            case SELECT:
                stateImage.setVisibility(INVISIBLE);
                statusText.setVisibility(INVISIBLE);
                normalImage.setVisibility(INVISIBLE);
                break;
            case WAIT:
                stateImage.setVisibility(VISIBLE);
                // Reads "pending review"; FAILED below reads "not passed".
                statusText.setText("待审核");
                statusText.setVisibility(VISIBLE);
                normalImage.setVisibility(INVISIBLE);
                break;
            case FAILED:
                stateImage.setVisibility(VISIBLE);
                statusText.setText("未通过");
                statusText.setVisibility(VISIBLE);
                normalImage.setVisibility(INVISIBLE);
                break;
            case SUCCESS:
                stateImage.setVisibility(INVISIBLE);
                statusText.setVisibility(INVISIBLE);
                normalImage.setVisibility(INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Sets normalImage's background resource, not its image source.
     */
    public void setNormalImg(int id) {
        normalImage.setBackgroundResource(id);
    }

    public ItemState getState() {
        return state;
    }

    /**
     * Exposes sourceImage, which setState never changes, so callers control its visibility.
     */
    public ImageView getSourceImg() {
        return sourceImage;
    }

}
