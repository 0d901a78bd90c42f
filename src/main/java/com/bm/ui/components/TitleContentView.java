/*
 * Compound view that pairs a title text with a content text and offers setters for the text, size
 * and typeface of each. Null or empty strings are ignored, so each text keeps its previous value
 * instead of being cleared. The resource-id setters look the string up and do nothing when the
 * lookup fails.
 */
package com.bm.ui.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;

@EViewGroup(R.layout.c_widget_title_content_view)
public class TitleContentView extends LinearLayout {

    @ViewById(R.id.title)
    protected TextView titleView;
    @ViewById(R.id.content)
    protected TextView contentView;
    @SystemService
    protected LayoutInflater layoutInflater;

    public TitleContentView(Context context) {
        super(context);
    }

    public TitleContentView(Context context, AttributeSet attr) {
        super(context, attr);
   }

    public void setTitle(String title) {
        // Null or "" leaves the current title in place, so this setter cannot clear it.
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
    }

    public void setTitle(int resid) {
        // Any exception from the lookup, such as Resources.NotFoundException for an unknown id, is
        // swallowed and the title stays unchanged.
        try {
            this.setTitle(this.getResources().getString(resid));
        } catch (Exception e) {
            ;
        }
    }

    public void setContent(String title) {
        // Null or "" leaves the current content in place.
        if (!TextUtils.isEmpty(title)) {
            this.contentView.setText(title);
        }
    }

    public void setContent(int resid) {
        try {
            // Lookup failures are swallowed in the same way, leaving the content unchanged.
            this.setContent(this.getResources().getString(resid));
        } catch (Exception e) {
            ;
        }
    }

    public void setTitleTextSize(float size) {
        this.titleView.setTextSize(size);
    }

    public void setContentTextSize(float size) {
        this.contentView.setTextSize(size);
    }

    public String getContent() {
        return this.contentView.getText().toString();
    }

    /**
     * This styles the content only, exactly like setContentTypeface; the title uses
     * setTitleTypeface.
     */
    public void setTypeface(Typeface typeface) {
        this.contentView.setTypeface(typeface);
    }

    public void setTitleTypeface(Typeface typeface) {
        this.titleView.setTypeface(typeface);
    }

    public void setContentTypeface(Typeface typeface) {
        this.contentView.setTypeface(typeface);
    }
}
