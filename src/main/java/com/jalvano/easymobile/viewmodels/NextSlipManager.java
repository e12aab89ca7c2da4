package com.jalvano.easymobile.viewmodels;

import androidx.lifecycle.LiveData;

import com.jalvano.easymobile.models.viewdata.SlipInfo;

/**
 * This interface is used for the slip management.
 */
public interface NextSlipManager
{
    /**
     * Like the other methods, it reports the outcome through the returned LiveData, true meaning
     * the delivery was deferred.
     */
    LiveData<Boolean> deferDelivery();

    /**
     * @return True if delivery was canceled successfully
     */
    LiveData<Boolean> cancelDelivery();

    /**
     * This changes the "next delivery" to an other one
     * @param nextDelivery The new "next delivery"
     * @return True if next delivery was successfully changed
     */
    LiveData<Boolean> changeNextDelivery(SlipInfo nextDelivery);
}
