/*
 * Rx action tied to one PasswordModel: each time the selected price emits, it shows the image when
 * the entity's old-password value equals that price and hides it otherwise, via
 * PriceViewHolder.updateCheckedIcon.
 */
package com.bm.presentation.adapter;

import android.widget.ImageView;

import com.bm.presentation.model.PasswordModel;
import com.ogaclejapan.rx.binding.Rx;

final class PriceVisibilityAction implements Rx.Action<ImageView, String> {
    private final PasswordModel entity;

    private PriceVisibilityAction(PasswordModel entity) {
        this.entity = entity;
    }

    public static Rx.Action<ImageView, String> forEntity(PasswordModel entity) {
        return createForEntity(entity);
    }

    private static Rx.Action<ImageView, String> createForEntity(PasswordModel entity) {
        return new PriceVisibilityAction(entity);
    }

    @Override
    public void call(ImageView imageView, String price) {
        PriceViewHolder.updateCheckedIcon(entity, imageView, price);
    }
}
