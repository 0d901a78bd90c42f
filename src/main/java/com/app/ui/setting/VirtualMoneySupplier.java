/*
 * Adapts fetchVirtualMoney, which declares Throwable, to the get method here, which declares no
 * checked exception. sneakyThrow rethrows any throwable unchanged rather than wrapping it, so a
 * caller such as callWithDefault sees the original exception.
 */
package com.app.ui.setting;

import com.bm.common.ThrowingSupplier;

final class VirtualMoneySupplier implements ThrowingSupplier {
  private final DoctorPriceActivity activity;

  private VirtualMoneySupplier(DoctorPriceActivity activity) {
    this.activity = activity;
  }

  public static ThrowingSupplier forTarget(DoctorPriceActivity activity) {
    return new VirtualMoneySupplier(activity);
  }

  @Override
  public Object get() {
    try {
      return activity.fetchVirtualMoney();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
