/*
 * Exposes view model fields as RxProperty objects for data binding, each paired with a setter. The
 * setter that pairs with the getRemark property is named setTitle.
 */
package com.bm.callback;

import com.ogaclejapan.rx.binding.RxProperty;


public interface BindingViewModel {

    RxProperty<String> getName();

    void setName(String name);

    RxProperty<Integer> getStatus();

    void setStatus(Integer status);

    RxProperty<String> getTime();

    void setTime(String content);

    RxProperty<String> getRemark();

    void setTitle(String remark);

    RxProperty<String> getContent();

    void setContent(String content);

    RxProperty<Integer> getCount();

    void setCount(Integer unit);

}
