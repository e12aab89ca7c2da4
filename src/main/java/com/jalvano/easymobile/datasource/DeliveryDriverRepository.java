/*
 * Wraps the remote delivery-driver data source calls as RxJava Singles for callers on the Android
 * main thread. createTempDeliveryDriver and updateDeliveryDriverInfo turn both server-reported
 * errors and thrown failures into a Result value, so their Singles emit instead of failing. They
 * run the request on the io scheduler and deliver on the main thread. getGlobalParameters instead
 * logs a server error and fails its Single, and does not switch threads.
 */
package com.jalvano.easymobile.datasource;

import com.valdatra.log.LogUtils;
import com.jalvano.easymobile.datasource.remote.DeliveryDriverDataSource;
import com.jalvano.easymobile.datasource.remote.models.response.result.CreateTempDeliveryDriverResult;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.Result;
import com.jalvano.easymobile.models.entities.DeliveryDriver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeliveryDriverRepository {

  private static final String TAG = "DeliveryDriverRepository";

  private DeliveryDriverDataSource _dataSource;

  private CompositeDisposable _compositeDisposable = new CompositeDisposable();

  @Inject
  public DeliveryDriverRepository(DeliveryDriverDataSource dataSource) {
    _dataSource = dataSource;
  }

  /**
   * Success carries the deliverer name taken from the response result.
   */
  public Single<Result<String>> createTempDeliveryDriver(String scannedCode, DeliveryDriver deliveryDriver) {
    return _dataSource.createTempDeliveryDriver(scannedCode, deliveryDriver)
        .map(response -> {
          // A server-side error becomes a Result holding the response's error code and message
          // instead of a failed Single.
          if (response.hasError()) {
            return new Result<String>(response.getErrorCode(), response.getError());
          }

          // This cast requires the result to be a CreateTempDeliveryDriverResult; if it is not,
          // the ClassCastException thrown here is caught by the onErrorReturn below.
          return new Result<>(((CreateTempDeliveryDriverResult) response.getResult()).getDelivererName());
        })
        .onErrorReturn(e -> {
          LogUtils.logCrashlytics(TAG, "createTemDeliveryDriver error", e.getMessage());
          return new Result<>(-1, e.getMessage());
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Single<Result<Boolean>> updateDeliveryDriverInfo(DeliveryDriver deliveryDriver) {
    return _dataSource.updateDeliveryDriverInfo(deliveryDriver)
        .map(response -> {
          if (response.hasError()) {
            return new Result<Boolean>(response.getErrorCode(), response.getError());
          }
          return new Result<>(response.isSuccess());
        })
        .onErrorReturn(e -> {
          LogUtils.logCrashlytics(TAG, "updateDeliveryDriverInfo error", e.getMessage());
          return new Result<>(-1, e.getMessage());
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Unlike the two methods above, errors reach the subscriber as onError, and the request runs on
   * whatever scheduler the caller subscribes on.
   */
  public Single<GlobalParameters> getGlobalParameters(DeliveryDriver deliveryDriver) {
    return _dataSource.getGlobalParameters(deliveryDriver)
        .flatMap(response -> {
          if (response.hasError()) {
            LogUtils.logCrashlytics(TAG, "getGlobalParameters error " + response.getErrorCode(), response.getError());
            return Single.error(new Exception(response.getError()));
          }
          return Single.just(response.getResult());
        });
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();

    _compositeDisposable.dispose();
  }
}
