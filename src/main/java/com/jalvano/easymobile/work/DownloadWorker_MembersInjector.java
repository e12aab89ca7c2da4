/*
 * Implements Dagger's MembersInjector for DownloadWorker by writing its package-visible
 * _dataSource field. injectMembers asks the provider for a value on every call, and the static
 * inject_dataSource sets the field from a value the caller already holds.
 */
package com.jalvano.easymobile.work;

import com.jalvano.easymobile.datasource.remote.DownloadDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadWorker_MembersInjector implements MembersInjector<DownloadWorker> {
  private final Provider<DownloadDataSource> _dataSourceProvider;

  public DownloadWorker_MembersInjector(Provider<DownloadDataSource> _dataSourceProvider) {
    this._dataSourceProvider = _dataSourceProvider;
  }

  public static MembersInjector<DownloadWorker> create(
      Provider<DownloadDataSource> _dataSourceProvider) {
    return new DownloadWorker_MembersInjector(_dataSourceProvider);
  }

  @Override
  public void injectMembers(DownloadWorker instance) {
    inject_dataSource(instance, _dataSourceProvider.get());
  }

  public static void inject_dataSource(DownloadWorker instance,
      DownloadDataSource _dataSource) {
    instance._dataSource = _dataSource;
  }
}
