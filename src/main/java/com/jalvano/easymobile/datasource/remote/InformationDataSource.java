/*
 * Looks up slip information from a scan, the round's unused slips, and package information from a
 * package code, all through the information service. Each call goes through
 * WSUtils.wrapRequestForTokenRefresh as a lambda. Slip lookup also reshapes the response so that a
 * slip without packages is reported as a failure.
 */
package com.jalvano.easymobile.datasource.remote;

import com.valdatra.utils.StringUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.datasource.remote.models.request.GetPackageInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetSlipInfoRequest;
import com.jalvano.easymobile.datasource.remote.models.request.GetUnusedSlipsRequest;
import com.jalvano.easymobile.datasource.remote.models.response.Response;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetPackageInfoResult;
import com.jalvano.easymobile.datasource.remote.models.response.result.GetSlipInfoResult;
import com.jalvano.easymobile.datasource.remote.services.InformationService;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.utils.WSUtils;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class InformationDataSource {
    /**
     * Injected service; every method delegates to it.
     */
    InformationService _service;

    @Inject
    public InformationDataSource(InformationService service) {
        _service = service;
    }

    public Single<Response<GetSlipInfoResult>> getSlipInformation(DeliveryRound round, String slipScan) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("getSlipInformation", "Scan: " + slipScan);
            return _service.getSlipInformation(new GetSlipInfoRequest(round, slipScan))
                    .map(response -> {
                        // A response that succeeds but lists no packages, whether the list is null
                        // or empty, is turned into a failure with code 506 and the localized
                        // invalid-slip message. For example, success with an empty package list
                        // leaves this step with success false and error code 506. Responses that
                        // already failed pass through untouched.
                        if (response.isSuccess() &&
                        (response.getResult().getPackages() == null || response.getResult().getPackages().isEmpty() )) {
                            response.setSuccess(false);
                            response.setErrorCode(506);
                            response.setError(StringUtils.getString(R.string.invalid_slip));
                        }
                        return response;
                    });
        });
    }

    public Single<Response<List<GetSlipInfoResult>>> getUnusedSlips(DeliveryRound round) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("getUnusedSlips", round.getGuid());
            // Only the round goes into the request; its guid is used as the label.
            return _service.getUnusedSlips(new GetUnusedSlipsRequest(round));
        });

    }

    public Single<Response<GetPackageInfoResult>> getPackageInformation(int idDeliveryDriver, String packageCode) {
        return WSUtils.wrapRequestForTokenRefresh(() -> {
            WSUtils.setWSInfoForCrashlytics("getPackageInformation", "Scan: " + packageCode);
            // The scanned package code goes into both the label and the request.
            return _service.getPackageInformation(new GetPackageInfoRequest(idDeliveryDriver, packageCode));
        });

    }

}
