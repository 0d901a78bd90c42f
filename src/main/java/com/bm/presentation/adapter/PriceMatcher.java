/*
 * Maps a selected price to whether the adapter holds a row with that price; PriceAdapter uses it
 * to derive checkedState.
 */
package com.bm.presentation.adapter;

import com.bm.common.Debugger;
import com.bm.presentation.model.PasswordModel;

import java.util.List;
import rx.functions.Func1;

class PriceMatcher implements Func1<String, Boolean> {
    final PriceAdapter adapter;

    PriceMatcher(PriceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean call(String s) {
        String price = s;
        return matchesPrice(price);
    }

    public Boolean matchesPrice(String p) {
        Boolean result = false;
        Debugger.print("PriceAdapter", "适配器中mPrice变化:" + p, 6);
        // Linear scan that stops at the first row whose old-password value equals p; an empty item
        // list gives false. Example: rows "10" and "20" with p "20" give true.
        for (PasswordModel c : (List<PasswordModel>) adapter.getItems()) {
            String price = (String) c.getOldPassword().get();
            Debugger.print("PriceAdapter", "设置checked时price:" + price, 6);
            if (price.equals(p)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
