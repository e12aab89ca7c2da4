/*
 * Sends a delivery round's lifecycle events (loading start, delivery start, each slip step and
 * finish, unscheduled deliveries, driver positions, store notifications and round end) to the
 * delivery service. Every call is passed as a lambda to WSUtils.wrapRequestForTokenRefresh, so the
 * label, the request body and the service Single are produced when the wrapper runs it. Inside,
 * most calls set a Crashlytics label describing the call, build the request object and attach
 * doOnError, which logs the failure message and then lets the same error continue to the
 * subscriber.
 */
package com.jalvano.easymobile.datasource.remote;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.DateUtils;
import com.jalvano.easymobile.datasource.remote.models.request.EndDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.SendDriverPositionRequest;
import com.jalvano.easymobile.datasource.remote.models.request.SendNotificationForStoreRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StartDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StartLoadingRequest;
import com.jalvano.easymobile.datasource.remote.models.request.StepDeliveryRequest;
import com.jalvano.easymobile.datasource.remote.models.request.UnscheduledDeliveryFinishedRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.services.DeliveryService;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.Position;
import com.jalvano.easymobile.models.entities.Package;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DeliveryDataSource implements Serializable {
    /**
     * Used as the log tag for each doOnError entry below.
     */
    private static final String TAG = DeliveryDataSource.class.getSimpleName();
    DeliveryService _service;

    @Inject
    public DeliveryDataSource(DeliveryService service) {
        _service = service;
    }

    public Single<Response<Void>> startLoading(Date loadingDate, String guidDeliveryRound) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("startLoading", guidDeliveryRound);
            // doOnError only logs; it neither replaces nor swallows the error.
            return _service.startLoading(new StartLoadingRequest(loadingDate, guidDeliveryRound))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "startLoading error", e.getMessage()));
        });
    }

    public Single<Response<Void>> startDelivery(Date loadingDate, DeliveryRound round, List<SlipInfo> slips) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            // Builds a label of the slips' TMS ids, e.g. slips 12 and 34 give " ( 12 34 )"; an
            // empty list gives " ( )".
            StringBuilder slipsInfoForCrashlytics = new StringBuilder(" ( ");
            for (SlipInfo info: slips) {
                slipsInfoForCrashlytics.append(info.getSlip().getIdTMS() + " ");
            }
            slipsInfoForCrashlytics.append(")");

            // The round guid is written in front of the slip list, e.g. "G ( 12 34 )" for guid
            // "G".
            WSUtils.setWSInfoForCrashlytics("startDelivery", round.getGuid() + slipsInfoForCrashlytics);
            return _service.startDelivery(new StartDeliveryRequest(loadingDate, round, slips))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "startDelivery error " + DateUtils.getCurrentDateWithFormat("dd/MM/yyyy HH:mm:ss"), e.getMessage()));
        });
    }

    public Single<Response<Void>> stepDelivery(Date deliveryDate, String guidDeliveryRound, SlipInfo slip) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            // If building the slip's label throws, the exception message becomes the label
            // instead, so a faulty label never stops the request from being sent.
            try {
                WSUtils.setWSInfoForCrashlytics("stepDelivery", slip.getInfoForCrashLitics());
            } catch (Exception ex) {
                WSUtils.setWSInfoForCrashlytics("stepDelivery", ex.getMessage());
            }
            return _service.stepDelivery(new StepDeliveryRequest(deliveryDate, guidDeliveryRound, slip))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "stepDelivery error " + DateUtils.getCurrentDateWithFormat("dd/MM/yyyy HH:mm:ss"), e.getMessage()));
        });
    }

    public Single<Response<Void>> slipDeliveryFinished(Date deliveryDate, String guidDeliveryRound, SlipInfo slip) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("deliveryFinished", slip.getInfoForCrashLitics());
            // Built from the same StepDeliveryRequest type as stepDelivery, but sent to the
            // service's slipDeliveryFinished call.
            return _service.slipDeliveryFinished(new StepDeliveryRequest(deliveryDate, guidDeliveryRound, slip))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "deliveryFinished error " + DateUtils.getCurrentDateWithFormat("dd/MM/yyyy HH:mm:ss"), e.getMessage()));
        });
    }

    public Single<Response<Void>> unscheduledDeliveryFinished(String guidDeliveryRound, Date deliveredDate, Integer storeId, List<Package> packages, Position positionWhenScannedPODCode, String podCodeScanned) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("unscheduledDeliveryFinished");
            // The constructor takes the POD code before the position, the reverse of this method's
            // parameter order.
            return _service.unscheduledDeliveryFinished(new UnscheduledDeliveryFinishedRequest(deliveredDate, guidDeliveryRound, storeId, packages, podCodeScanned, positionWhenScannedPODCode))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "unscheduledDeliveryFinished error " + DateUtils.getCurrentDateWithFormat("dd/MM/yyyy HH:mm:ss"), e.getMessage()));
        });
    }

    public Single<Response<Void>> sendDriverPosition(DeliveryRound round, Position position, int nextIdSlip, boolean onSite) {
        // The only call here that sets no Crashlytics label; failures are still logged.
        return WSUtils.wrapRequestForTokenRefresh(() -> _service.sendDriverPosition(new SendDriverPositionRequest(round, position, nextIdSlip, onSite))
                .doOnError(e -> LogUtils.logCrashlytics(TAG, "sendDriverPosition error", e.getMessage())));

    }

    public Single<Response<Void>> sendNotificationForStore(DeliveryRound round, Position position, int nextSlipIdTMS, int notificationType) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            // The label records the next slip's TMS id and the notification type, e.g.
            // "nextSlipIdTMS: 7 notificationType: 2".
            WSUtils.setWSInfoForCrashlytics("sendNotificationForStore", "nextSlipIdTMS: " + nextSlipIdTMS + " notificationType: " + notificationType);
            return _service.sendNotificationForStore(new SendNotificationForStoreRequest(round, position, nextSlipIdTMS, notificationType))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "sendNotificationForStore error", e.getMessage()));
        });
    }

    public Single<Response<Void>> endDeliveryRound(Date endDate, DeliveryRound deliveryRround) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            // Only the round guid is recorded; the end date appears solely in the request.
            WSUtils.setWSInfoForCrashlytics("endDeliveryRound", deliveryRround.getGuid());
            return _service.endDeliveryRound(new EndDeliveryRequest(endDate, deliveryRround))
                    .doOnError(e -> LogUtils.logCrashlytics(TAG, "endDeliveryRound error " + DateUtils.getCurrentDateWithFormat("dd/MM/yyyy HH:mm:ss"), e.getMessage()));
        });
    }

}
