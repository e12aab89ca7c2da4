/*
 * Loads global parameters, creates a temporary driver and updates driver details through the
 * driver service. The parameter and update calls go through WSUtils.wrapRequestForTokenRefresh as
 * lambdas, while temporary-driver creation calls the service directly.
 */
package com.jalvano.easymobile.datasource.remote;

import com.jalvano.easymobile.datasource.remote.models.request.CreateTempDeliveryDriverRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetGlobalParametersRequest;
import com.jalvano.easymobile.datasource.remote.models.request.UpdateDeliveryDriverInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.CreateTempDeliveryDriverResult;
import com.jalvano.easymobile.datasource.remote.services.DeliveryDriverService;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.entities.DeliveryDriver;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;

import javax.inject.Inject;

public class DeliveryDriverDataSource {
    /**
     * Injected service; every method delegates to it.
     */
    DeliveryDriverService _service;

    @Inject
    public DeliveryDriverDataSource (DeliveryDriverService service) {
        _service = service;
    }

    public Single<Response<GlobalParameters>> getGlobalParameters(DeliveryDriver driver) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("getGlobalParameters");
            // Only the driver's id is sent, not the whole driver object.
            return _service.getGlobalParameters(new GetGlobalParametersRequest(driver.getId()));
        });
    }

    public Single<Response<CreateTempDeliveryDriverResult>> createTempDeliveryDriver(String driverCode, DeliveryDriver deliveryDriver) {
        // Not wrapped for token refresh. The label is set through doOnSubscribe, so it is recorded
        // at subscription time rather than when this method is called.
        return _service.createTempDeliveryDriver(new CreateTempDeliveryDriverRequest(driverCode, deliveryDriver))
                .doOnSubscribe(disposable -> WSUtils.setWSInfoForCrashlytics("createTempDeliveryDriver"));
    }

    public Single<Response<Void>> updateDeliveryDriverInfo (DeliveryDriver driver) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("updateDeliveryDriverInfo");
            // The whole driver object goes into the update request.
            return _service.updateDeliveryDriverInfo(new UpdateDeliveryDriverInfoRequest(driver));
        });
    }
}
