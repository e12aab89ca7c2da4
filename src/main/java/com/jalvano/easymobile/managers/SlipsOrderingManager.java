/*
 * Orders the slips of a delivery round, using stored history of earlier rounds as the template.
 * getClosestDeliveryRoundHistory maps each slip to its store and time slot and asks the DAO for
 * matching history. orderSlipsWithHistory follows that history's step order, inserts slips that
 * have no history by time slot, and writes 1-based positions onto the Slip objects it returns.
 */
package com.jalvano.easymobile.managers;

import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.models.entities.DeliveryRoundStepHistory;
import com.jalvano.easymobile.models.entities.Slip;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.models.viewdata.StoreWithTimeSlot;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SlipsOrderingManager {
    private static final String TAG = SlipsOrderingManager.class.getSimpleName();

    private final DeliveryRoundHistoryDao _historyDao;

    @Inject
    public SlipsOrderingManager(DeliveryRoundHistoryDao historyDao) {
        _historyDao = historyDao;
    }

    synchronized public Maybe<List<Slip>> orderSlipsWithHistory(List<SlipInfo> slipsInfo) {
        // If the DAO Maybe completes empty, this mapping never runs and the result is empty. The
        // input list is copied and left unchanged, but its Slip objects receive new positions.
        return this.getClosestDeliveryRoundHistory(slipsInfo).map(roundHistory -> {
            List<SlipInfo> tempSlipsInfo = new ArrayList<>(slipsInfo);
            List<SlipInfo> orderedSlipsInfo = new ArrayList<>();

            // Assign a previous position to each correspondent slip
            for (DeliveryRoundStepHistory history : roundHistory) {
                // Each history step claims the first remaining slip with the same store id and
                // time slot id. That slip is removed so no slip is placed twice.
                Iterator<SlipInfo> iterator = tempSlipsInfo.iterator();
                while (iterator.hasNext()) {
                    SlipInfo slipInfo = iterator.next();
                    if (slipInfo.getStore().getId() == history.getStoreId() &&
                            slipInfo.getStoreTimeSlot().getId() == history.getTimeSlotId()) {
                        orderedSlipsInfo.add(slipInfo);
                        iterator.remove();
                        break;
                    }
                }
            }

            // Place slip which did not have history in ordered slips info, where in start time slot
            for (SlipInfo unsortedSlipInfo : tempSlipsInfo) {
                // Inserts before the first placed slip that starts later, or that starts at the
                // same time and ends no earlier. Comparisons use plain string order, and any null
                // time skips the candidate. Example: with placed starts 08:00 and 10:00 and a new
                // 09:00 slip, 08:00 is skipped and 10:00 breaks at i = 1, so the slip lands
                // between them. A null start always goes last.
                String unsortedStartTime = unsortedSlipInfo.getStoreTimeSlot().getStartTimeSlot();
                int i = 0;
                for (; i < orderedSlipsInfo.size(); i++) {
                    String orderedStartTime = orderedSlipsInfo.get(i).getStoreTimeSlot().getStartTimeSlot();
                    if (orderedStartTime == null || unsortedStartTime == null || orderedStartTime.compareTo(unsortedStartTime) < 0)
                        continue;
                    if (orderedStartTime.compareTo(unsortedStartTime) == 0) {
                        String unsortedEndTime = unsortedSlipInfo.getStoreTimeSlot().getEndTimeSlot();
                        String orderedEndTime = orderedSlipsInfo.get(i).getStoreTimeSlot().getEndTimeSlot();
                        if (orderedEndTime == null || unsortedEndTime == null || orderedEndTime.compareTo(unsortedEndTime) < 0)
                            continue;
                    }
                    break;
                }
                orderedSlipsInfo.add(i, unsortedSlipInfo);
            }

            List<Slip> orderedSlips = new ArrayList<>();
            for (int i = 0; i < orderedSlipsInfo.size(); i++) {
                // Positions are 1-based and follow the final list order.
                orderedSlipsInfo.get(i).getSlip().setDeliveryRoundPosition(i + 1);
                orderedSlips.add(orderedSlipsInfo.get(i).getSlip());
            }

            return orderedSlips;
        });
    }

    /**
     * Keeps one store and time slot per slip, in input order, for the DAO lookup.
     */
    public Maybe<List<DeliveryRoundStepHistory>> getClosestDeliveryRoundHistory(List<SlipInfo> slipsList) {
        List<StoreWithTimeSlot> stores = new ArrayList<>(slipsList.size());
        for (SlipInfo slip : slipsList)
            stores.add(slip.getStoreWithTimeSlot());

        return _historyDao.getClosestDeliveryRoundHistory(stores);
    }
}
