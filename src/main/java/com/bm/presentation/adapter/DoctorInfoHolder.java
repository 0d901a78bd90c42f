/*
 * Holder that binds a ProfileModel's department, title, phone and hospital into text views, along
 * with the adapter's keyword plus a colon and a fixed "@" sign. The keyword view follows the
 * owner's shared keyword property, not the model, so it changes whenever that property does. All
 * six bindings live in one composite subscription.
 */
package com.bm.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.bm.presentation.model.ProfileModel;
import com.bm.presentation.view.adapter.holder.BaseViewHolder;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

class DoctorInfoHolder extends BaseViewHolder {

    final ThemeDetailAdapter owner;

    private RxView<TextView> valueView;
    private RxView<TextView> labelView;
    private RxView<TextView> codeView;
    private RxView<TextView> timeView;
    private RxView<TextView> atSignView;
    private RxView<TextView> phoneView;

    public DoctorInfoHolder(ThemeDetailAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }

    @Override
    protected void bindViews(View itemView) {

        valueView = RxView.findById(itemView, R.id.item_header_label);
        // labelView is placed on doctor_name_text_view and codeView on position_text_view; bind
        // fills them with the title and the phone.
        labelView = RxView.findById(itemView, R.id.doctor_name_text_view);
        codeView = RxView.findById(itemView, R.id.position_text_view);
        timeView = RxView.findById(itemView, R.id.online_time_view);
        atSignView = RxView.findById(itemView, R.id.doctor_online_at_text_view);
        phoneView = RxView.findById(itemView, R.id.hospital_text_view);

    }

    public void bind(ProfileModel model) {

        // Every binding goes into one composite, so all six are released together; the keyword
        // maps through ColonSuffixFunc, so a keyword of "abc" shows "abc:".
        getSubscription().set(Subscriptions.from(

                valueView.bind(model.getDepartment(), RxActions.setText()),
                labelView.bind(model.getTitle(), RxActions.setText()),
                codeView.bind(model.getPhone(), RxActions.setText()),

                timeView.bind(owner.keyword.asObservable()
                                .map(ColonSuffixFunc.getInstance()),
                        RxActions.setText()),

                atSignView.bind(RxProperty.of("@"), RxActions.setText()),
                phoneView.bind(model.getHospital(), RxActions.setText())

        ));

    }

    /* Pure Functions */

    static String appendColon(String value) {
        // String concatenation turns null into "null", so a null value gives "null:".
        return value+":";
    }

}
