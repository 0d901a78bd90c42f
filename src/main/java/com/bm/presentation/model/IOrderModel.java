/*
 * Declares an order as eight Parcelable string slots with setters, plus default aliases that give
 * the same slots appointment names. An alias only calls its slot's getter, so both names read the
 * same value.
 */
package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

public interface IOrderModel extends Parcelable {
    RxProperty<String> getOrderNo();
    RxProperty<String> getProductName();
    RxProperty<String> getQuantity();
    RxProperty<String> getPrice();
    RxProperty<String> getTotalPrice();
    RxProperty<String> getStatus();
    RxProperty<String> getCreateTime();
    RxProperty<String> getAddress();
    void setOrderNo(String orderNo);
    void setProductName(String productName);
    void setQuantity(String quantity);
    void setPrice(String price);
    void setTotalPrice(String totalPrice);
    void setStatus(String status);
    void setCreateTime(String createTime);
    void setAddress(String address);

    // The order screens read an appointment order through these names; the converters put its
    // values in the slots above (id, service, appointment time, price, patient, phone, remark).
    default RxProperty<String> orderId() { return getOrderNo(); }
    default RxProperty<String> serviceType() { return getProductName(); }
    /**
     * appointmentTime reads the quantity slot and patientName the total-price slot, so for these
     * screens setQuantity must be given the time and setTotalPrice the patient.
     */
    default RxProperty<String> appointmentTime() { return getQuantity(); }
    default RxProperty<String> price() { return getPrice(); }
    default RxProperty<String> patientName() { return getTotalPrice(); }
    /**
     * phone reads the create-time slot and remark the address slot, so setCreateTime and
     * setAddress carry the phone and the remark.
     */
    default RxProperty<String> phone() { return getCreateTime(); }
    default RxProperty<String> remark() { return getAddress(); }
    /**
     * Only price and status keep the meaning of their slot.
     */
    default RxProperty<String> status() { return getStatus(); }
    /**
     * These three go through the aliases above: getUsername ends at getTotalPrice, getReserveTime
     * at getQuantity and getReservePhone at getCreateTime.
     */
    default RxProperty<String> getUsername() { return patientName(); }
    default RxProperty<String> getReserveTime() { return appointmentTime(); }
    default RxProperty<String> getReservePhone() { return phone(); }
}
