/*
 * Builds and wires the app's object graph and hands finished objects to activities, fragments and
 * workers through the ApplicationComponent interface. A Builder collects three modules (global
 * data, network, database), fills in default instances for any left unset, and passes them to
 * ApplicationComponentImpl. That class's constructor runs initialize, which creates providers in
 * dependency order: the Retrofit client, the web services, the database and DAOs, then the
 * repositories and shared view models. Providers wrapped in DoubleCheck create their object on
 * first get and then return that same object, so each is shared for the component's lifetime.
 * Other objects, such as most view models, are built afresh on every inject call from those shared
 * parts.
 */
package com.jalvano.easymobile.application.components;

import com.jalvano.easymobile.Constants_Factory;
import com.jalvano.easymobile.activities.CreateAccountActivity;
import com.jalvano.easymobile.activities.CreateAccountActivity_MembersInjector;
import com.jalvano.easymobile.activities.LoginActivity;
import com.jalvano.easymobile.activities.LoginActivity_MembersInjector;
import com.jalvano.easymobile.activities.MainActivity;
import com.jalvano.easymobile.activities.MainActivity_MembersInjector;
import com.jalvano.easymobile.activities.SplashScreenActivity;
import com.jalvano.easymobile.activities.SplashScreenActivity_MembersInjector;
import com.jalvano.easymobile.application.modules.DatabaseModule;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvideDatabaseFactory;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvidePackageDaoFactory;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvideSerializedWorkDaoFactory;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvideSlipDaoFactory;
import com.jalvano.easymobile.application.modules.DatabaseModule_ProvideStoreDaoFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideApplicationContextFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideCurrentDeliveryRoundFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideGlobalParametersFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideLocationProviderFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideLoggedInUserFactory;
import com.jalvano.easymobile.application.modules.GlobalDataModule_ProvideUUIDFactory;
import com.jalvano.easymobile.application.modules.NetworkModule;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideAuthenticationServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideDeliveryDriverServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideDeliveryServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideDownloadServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideInformationServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideMediaServiceFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideRetrofitFactory;
import com.jalvano.easymobile.application.modules.NetworkModule_ProvideUserForbiddenStreamFactory;
import com.jalvano.easymobile.datasource.DeliveryDriverRepository;
import com.jalvano.easymobile.datasource.DeliveryDriverRepository_Factory;
import com.jalvano.easymobile.datasource.DeliveryRepository;
import com.jalvano.easymobile.datasource.DeliveryRepository_Factory;
import com.jalvano.easymobile.datasource.InformationRepository;
import com.jalvano.easymobile.datasource.InformationRepository_Factory;
import com.jalvano.easymobile.datasource.LoginRepository;
import com.jalvano.easymobile.datasource.LoginRepository_Factory;
import com.jalvano.easymobile.datasource.local.EasyMobileDatabase;
import com.jalvano.easymobile.datasource.local.dao.DeliveryRoundHistoryDao;
import com.jalvano.easymobile.datasource.local.dao.PackageDao;
import com.jalvano.easymobile.datasource.local.dao.SerializedWorkDao;
import com.jalvano.easymobile.datasource.local.dao.SlipDao;
import com.jalvano.easymobile.datasource.local.dao.StoreDao;
import com.jalvano.easymobile.datasource.remote.AuthenticationDataSource;
import com.jalvano.easymobile.datasource.remote.AuthenticationDataSource_Factory;
import com.jalvano.easymobile.datasource.remote.DeliveryDataSource;
import com.jalvano.easymobile.datasource.remote.DeliveryDataSource_Factory;
import com.jalvano.easymobile.datasource.remote.DeliveryDriverDataSource;
import com.jalvano.easymobile.datasource.remote.DeliveryDriverDataSource_Factory;
import com.jalvano.easymobile.datasource.remote.DownloadDataSource;
import com.jalvano.easymobile.datasource.remote.InformationDataSource;
import com.jalvano.easymobile.datasource.remote.InformationDataSource_Factory;
import com.jalvano.easymobile.datasource.remote.MediaDataSource;
import com.jalvano.easymobile.datasource.remote.services.AuthenticationService;
import com.jalvano.easymobile.datasource.remote.services.DeliveryDriverService;
import com.jalvano.easymobile.datasource.remote.services.DeliveryService;
import com.jalvano.easymobile.datasource.remote.services.DownloadService;
import com.jalvano.easymobile.datasource.remote.services.InformationService;
import com.jalvano.easymobile.datasource.remote.services.MediaService;
import com.jalvano.easymobile.fragments.EditProfileFragment;
import com.jalvano.easymobile.fragments.EditProfileFragment_MembersInjector;
import com.jalvano.easymobile.fragments.HomeFragment;
import com.jalvano.easymobile.fragments.HomeFragment_MembersInjector;
import com.jalvano.easymobile.fragments.PackagesFragment;
import com.jalvano.easymobile.fragments.PackagesFragment_MembersInjector;
import com.jalvano.easymobile.fragments.ProfileFragment;
import com.jalvano.easymobile.fragments.ProfileFragment_MembersInjector;
import com.jalvano.easymobile.fragments.QRScanFragment;
import com.jalvano.easymobile.fragments.ScanFragment;
import com.jalvano.easymobile.fragments.ScanFragment_MembersInjector;
import com.jalvano.easymobile.fragments.SlipsFragment;
import com.jalvano.easymobile.fragments.SlipsFragment_MembersInjector;
import com.jalvano.easymobile.fragments.SnapPodFragment;
import com.jalvano.easymobile.fragments.SnapPodFragment_MembersInjector;
import com.jalvano.easymobile.fragments.TourMapFragment;
import com.jalvano.easymobile.fragments.TourMapFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.ChangePasswordDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ChangePasswordDialogFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.ConfirmUnscheduledPackagesDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmUnscheduledPackagesDialogFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.SelectPackageDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectPackageDialogFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.SelectShopDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SelectShopDialogFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.StartUnscheduledDeliveryDialogFragment;
import com.jalvano.easymobile.fragments.dialog.StartUnscheduledDeliveryDialogFragment_MembersInjector;
import com.jalvano.easymobile.fragments.dialog.SwitchServerDialogFragment;
import com.jalvano.easymobile.fragments.dialog.SwitchServerDialogFragment_MembersInjector;
import com.jalvano.easymobile.location.LocationProvider;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager;
import com.jalvano.easymobile.managers.SlipDeliveryStateManager_Factory;
import com.jalvano.easymobile.managers.SlipsOrderingManager;
import com.jalvano.easymobile.managers.SlipsOrderingManager_Factory;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.GlobalParameters;
import com.jalvano.easymobile.models.LoggedInUser;
import com.jalvano.easymobile.viewmodels.ChangePasswordViewModel;
import com.jalvano.easymobile.viewmodels.ChangeServerViewModel;
import com.jalvano.easymobile.viewmodels.ConcreteNextSlipManager_Factory;
import com.jalvano.easymobile.viewmodels.CreateAccountViewModel;
import com.jalvano.easymobile.viewmodels.EditProfileViewModel;
import com.jalvano.easymobile.viewmodels.HomeViewModel;
import com.jalvano.easymobile.viewmodels.LoginViewModel;
import com.jalvano.easymobile.viewmodels.MainActivityViewModel;
import com.jalvano.easymobile.viewmodels.PackagesViewModel;
import com.jalvano.easymobile.viewmodels.ProfileViewModel;
import com.jalvano.easymobile.viewmodels.ScanViewModel;
import com.jalvano.easymobile.viewmodels.SelectPackageViewModel;
import com.jalvano.easymobile.viewmodels.SlipsViewModel;
import com.jalvano.easymobile.viewmodels.SlipsViewModel_Factory;
import com.jalvano.easymobile.viewmodels.SnapPodViewModel;
import com.jalvano.easymobile.viewmodels.TourViewModel;
import com.jalvano.easymobile.viewmodels.TourViewModel_Factory;
import com.jalvano.easymobile.viewmodels.UnscheduledPackagesViewModel;
import com.jalvano.easymobile.viewmodels.UpdateViewModel;
import com.jalvano.easymobile.viewmodels.UpdateViewModel_Factory;
import com.jalvano.easymobile.work.DownloadWorker;
import com.jalvano.easymobile.work.DownloadWorker_MembersInjector;
import com.jalvano.easymobile.work.WorkScheduler;
import com.jalvano.easymobile.work.WorkScheduler_Factory;
import com.jalvano.easymobile.work.WsWorker;
import com.jalvano.easymobile.work.WsWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates implementations of the ApplicationComponent interface
 */
public final class DaggerApplicationComponent {
  /**
   * No instances of the outer class are made; callers use builder() or create() to obtain a
   * component.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Use this path to supply custom module instances, for example to point the network module at
   * another setup before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with no modules set, so all three modules are created with
   * their no-argument constructors.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Holds the modules until build(); setters may be called in any order and any number of times,
   * and the last value set for a module wins.
   */
  public static final class Builder {
    /**
     * Stays null until globalDataModule(...) is called; build() treats null as "use the default
     * module".
     */
    private GlobalDataModule globalDataModule;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws on null, so a module cannot be cleared once set; passing
     * null fails here rather than falling back to the default in build().
     */
    public Builder globalDataModule(GlobalDataModule globalDataModule) {
      this.globalDataModule = Preconditions.checkNotNull(globalDataModule);
      return this;
    }

    /**
     * Same null rule as the other setters; the value replaces any network module set earlier.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule as the other setters; the value replaces any database module set earlier.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Each call returns a new component with its own provider instances, so two components built
     * from one Builder do not share singletons such as the database or LoginRepository. They do
     * share any module objects that were passed in explicitly.
     */
    public ApplicationComponent build() {
      if (globalDataModule == null) {
        this.globalDataModule = new GlobalDataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Constructor argument order is global, network, database, matching
      // ApplicationComponentImpl's parameters rather than the order of the setter methods.
      return new ApplicationComponentImpl(globalDataModule, networkModule, databaseModule);
    }
  }

  /**
   * The real component: it keeps the providers built once in initialize and uses them to serve the
   * interface's accessor methods and inject calls.
   */
  @SuppressWarnings("unchecked")
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Provider fields are filled only in initialize. Those wrapped in DoubleCheck hand out one
     * shared instance; the rest build a new object on each get.
     */
    private Provider<String> provideUUIDProvider;

    private Provider<AuthenticationService> provideAuthenticationServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthenticationDataSource> authenticationDataSourceProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    private Provider<DeliveryService> provideDeliveryServiceProvider;

    private Provider<MediaService> provideMediaServiceProvider;

    private Provider<LoggedInUser> provideLoggedInUserProvider;

    private Provider<GlobalParameters> provideGlobalParametersProvider;

    private Provider<LocationProvider> provideLocationProvider;

    private Provider<Subject<Throwable>> provideUserForbiddenStreamProvider;

    private Provider<DeliveryDataSource> deliveryDataSourceProvider;

    private Provider<DeliveryDriverService> provideDeliveryDriverServiceProvider;

    private Provider<DeliveryDriverDataSource> deliveryDriverDataSourceProvider;

    private Provider<DeliveryDriverRepository> deliveryDriverRepositoryProvider;

    private Provider<SerializedWorkDao> provideSerializedWorkDaoProvider;

    private Provider<WorkScheduler> workSchedulerProvider;

    private Provider<EasyMobileDatabase> provideDatabaseProvider;

    private Provider<DeliveryRepository> deliveryRepositoryProvider;

    private Provider<InformationService> provideInformationServiceProvider;

    private Provider<InformationDataSource> informationDataSourceProvider;

    private Provider<SlipDao> provideSlipDaoProvider;

    private Provider<PackageDao> providePackageDaoProvider;

    private Provider<StoreDao> provideStoreDaoProvider;

    private Provider<DeliveryRound> provideCurrentDeliveryRoundProvider;

    private Provider<DeliveryRoundHistoryDao> provideDeliveryRoundHistoryDaoProvider;

    private Provider<SlipsOrderingManager> slipsOrderingManagerProvider;

    private Provider<InformationRepository> informationRepositoryProvider;

    private Provider<UpdateViewModel> updateViewModelProvider;

    /**
     * Filled in initialize with an unmemoised factory, so every get builds a new next-slip
     * manager; only slipsViewModelProvider reads it, and that read happens once.
     */
    private Provider concreteNextSlipManagerProvider;

    private Provider<SlipsViewModel> slipsViewModelProvider;

    private Provider<SlipDeliveryStateManager> slipDeliveryStateManagerProvider;

    private Provider<DownloadService> provideDownloadServiceProvider;

    /**
     * Modules are kept as fields because several helpers below call module methods directly on
     * each use instead of going through a cached provider.
     */
    private final NetworkModule networkModule;

    private final DatabaseModule databaseModule;

    private final GlobalDataModule globalDataModule;

    /**
     * The modules are stored before initialize runs because helpers called later read these
     * fields. initialize only creates providers; no repository, service or database object exists
     * until a provider's get is first called.
     */
    private ApplicationComponentImpl(GlobalDataModule globalDataModuleParam,
        NetworkModule networkModuleParam, DatabaseModule databaseModuleParam) {
      this.networkModule = networkModuleParam;
      this.databaseModule = databaseModuleParam;
      this.globalDataModule = globalDataModuleParam;
      initialize(globalDataModuleParam, networkModuleParam, databaseModuleParam);
    }

    /**
     * Asks the database module for the DAO on each call, passing the shared database instance;
     * only the database is cached, not the DAO.
     */
    private SerializedWorkDao serializedWorkDao() {
      return DatabaseModule_ProvideSerializedWorkDaoFactory
          .provideSerializedWorkDao(databaseModule, provideDatabaseProvider.get());
    }

    /**
     * A new view model is built per MainActivity injection, while the three repositories, the
     * location provider and the forbidden-user stream are the component's shared instances.
     */
    private MainActivityViewModel mainActivityViewModel() {
      return new MainActivityViewModel(loginRepositoryProvider.get(), deliveryRepositoryProvider.get(), informationRepositoryProvider.get(), provideLocationProvider.get(), serializedWorkDao(), provideUserForbiddenStreamProvider.get());
    }

    /**
     * A new LoginViewModel per injection, holding the shared LoginRepository and the shared
     * database.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(loginRepositoryProvider.get(), provideDatabaseProvider.get());
    }

    /**
     * A new CreateAccountViewModel per injection, holding the shared DeliveryDriverRepository.
     */
    private CreateAccountViewModel createAccountViewModel() {
      return new CreateAccountViewModel(deliveryDriverRepositoryProvider.get());
    }

    /**
     * A new ProfileViewModel per injection, holding the shared LoginRepository and
     * DeliveryDriverRepository.
     */
    private ProfileViewModel profileViewModel() {
      return new ProfileViewModel(loginRepositoryProvider.get(), deliveryDriverRepositoryProvider.get());
    }

    /**
     * Not cached: every call asks the module again, using the shared LoginRepository. The value
     * therefore reflects whatever the module derives at the moment of injection, and two fragments
     * injected at different times may get different results.
     */
    private LoggedInUser loggedInUser() {
      return GlobalDataModule_ProvideLoggedInUserFactory.provideLoggedInUser(globalDataModule, loginRepositoryProvider.get());
    }

    /**
     * Gets its LoggedInUser through loggedInUser(), so the user value is fixed at the time the
     * profile editor is injected.
     */
    private EditProfileViewModel editProfileViewModel() {
      return new EditProfileViewModel(loggedInUser(), deliveryDriverRepositoryProvider.get());
    }

    /**
     * Mixes shared repositories with the per-call DAO and LoggedInUser, so every HomeFragment gets
     * a new view model with freshly looked-up user data.
     */
    private HomeViewModel homeViewModel() {
      return new HomeViewModel(deliveryRepositoryProvider.get(), informationRepositoryProvider.get(), serializedWorkDao(), loggedInUser());
    }

    /**
     * The SlipDeliveryStateManager passed here is the same instance ScanViewModel receives, so
     * both screens see one delivery-state manager.
     */
    private PackagesViewModel packagesViewModel() {
      return new PackagesViewModel(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), slipDeliveryStateManagerProvider.get());
    }

    /**
     * Uses the same shared SlipDeliveryStateManager and location provider as the other screens.
     */
    private ScanViewModel scanViewModel() {
      return new ScanViewModel(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), slipDeliveryStateManagerProvider.get(), provideLocationProvider.get());
    }

    /**
     * Recomputed on every call from the shared DeliveryRepository and a fresh loggedInUser(), so
     * the round a screen receives is the one current when it is injected.
     */
    private DeliveryRound deliveryRound() {
      return GlobalDataModule_ProvideCurrentDeliveryRoundFactory.provideCurrentDeliveryRound(globalDataModule, deliveryRepositoryProvider.get(), loggedInUser());
    }

    /**
     * Builds a new manager per call from the shared information and delivery repositories and the
     * location provider; TourViewModel uses this path rather than the field provider.
     */
    private Object concreteNextSlipManager() {
      return ConcreteNextSlipManager_Factory.newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), provideLocationProvider.get());
    }

    /**
     * Each TourMapFragment injection creates both a new TourViewModel and its own next-slip
     * manager, unlike SlipsViewModel, which is shared.
     */
    private TourViewModel tourViewModel() {
      return TourViewModel_Factory.newInstance(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), provideLocationProvider.get(), concreteNextSlipManager());
    }

    /**
     * Called separately by both unscheduled-package dialog injectors, so each dialog gets its own
     * instance.
     */
    private UnscheduledPackagesViewModel unscheduledPackagesViewModel() {
      return new UnscheduledPackagesViewModel(informationRepositoryProvider.get(), deliveryRepositoryProvider.get());
    }

    /**
     * A new SnapPodViewModel per injection, holding the shared repositories and location provider.
     */
    private SnapPodViewModel snapPodViewModel() {
      return new SnapPodViewModel(informationRepositoryProvider.get(), deliveryRepositoryProvider.get(), provideLocationProvider.get());
    }

    /**
     * The delivery round is computed once here, when the dialog is injected, and is then held by
     * the view model.
     */
    private SelectPackageViewModel selectPackageViewModel() {
      return new SelectPackageViewModel(informationRepositoryProvider.get(), deliveryRound());
    }

    /**
     * A new ChangePasswordViewModel per injection, holding the shared LoginRepository.
     */
    private ChangePasswordViewModel changePasswordViewModel() {
      return new ChangePasswordViewModel(loginRepositoryProvider.get());
    }

    /**
     * A new scheduler per call over a freshly obtained DAO; this path serves WsWorker, while
     * DeliveryRepository is wired through workSchedulerProvider in initialize.
     */
    private WorkScheduler workScheduler() {
      return new WorkScheduler(serializedWorkDao());
    }

    /**
     * Combines the shared download service with the application context from the global data
     * module, which is looked up again on every call.
     */
    private DownloadDataSource downloadDataSource() {
      return new DownloadDataSource(provideDownloadServiceProvider.get(), GlobalDataModule_ProvideApplicationContextFactory.provideApplicationContext(globalDataModule));
    }

    /**
     * Fields are assigned inside nested expressions, and later statements read fields set by
     * earlier ones. For example, provideRetrofitProvider is set in the LoginRepository line and
     * provideDatabaseProvider in the WorkScheduler line. Moving a statement above the one that
     * assigns what it reads would pass null into a factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GlobalDataModule globalDataModuleParam,
        final NetworkModule networkModuleParam, final DatabaseModule databaseModuleParam) {
      // Memoised, so uuid() returns the same string for the whole life of this component.
      this.provideUUIDProvider = DoubleCheck.provider(GlobalDataModule_ProvideUUIDFactory.create(globalDataModuleParam));
      // Sets up the chain Constants to Retrofit to AuthenticationService to
      // AuthenticationDataSource to LoginRepository in one expression, and assigns each
      // intermediate provider to its field as a side effect. The data source factory is not
      // memoised, but the LoginRepository around it is created only once, so it asks for a data
      // source only once.
      this.loginRepositoryProvider = DoubleCheck.provider(LoginRepository_Factory.create(authenticationDataSourceProvider = AuthenticationDataSource_Factory.create(provideAuthenticationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticationServiceFactory.create(networkModuleParam, provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, Constants_Factory.create())))))));
      // Relies on provideRetrofitProvider having been assigned on the line above, so every service
      // shares one Retrofit instance.
      this.provideDeliveryServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDeliveryServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideMediaServiceProvider = DoubleCheck.provider(NetworkModule_ProvideMediaServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // The logged-in-user and global-parameter providers are unmemoised factories, but the
      // location provider that consumes them is memoised. The parameters are therefore read only
      // once, when the location provider is first requested.
      this.provideLocationProvider = DoubleCheck.provider(GlobalDataModule_ProvideLocationProviderFactory.create(globalDataModuleParam, provideGlobalParametersProvider = GlobalDataModule_ProvideGlobalParametersFactory.create(globalDataModuleParam, provideLoggedInUserProvider = GlobalDataModule_ProvideLoggedInUserFactory.create(globalDataModuleParam, loginRepositoryProvider))));
      // A single shared Subject, so code that pushes forbidden errors and code that subscribes
      // through userForbiddenStream() use the same stream.
      this.provideUserForbiddenStreamProvider = DoubleCheck.provider(NetworkModule_ProvideUserForbiddenStreamFactory.create(networkModuleParam));
      // An unmemoised factory; its only consumer here is the memoised DeliveryRepository, which
      // asks for it once.
      this.deliveryDataSourceProvider = DeliveryDataSource_Factory.create(provideDeliveryServiceProvider);
      this.deliveryDriverRepositoryProvider = DoubleCheck.provider(DeliveryDriverRepository_Factory.create(deliveryDriverDataSourceProvider = DeliveryDriverDataSource_Factory.create(provideDeliveryDriverServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDeliveryDriverServiceFactory.create(networkModuleParam, provideRetrofitProvider)))));
      // The database is memoised, so all DAOs come from one database instance, while the DAO and
      // WorkScheduler factories create new objects on each get.
      this.workSchedulerProvider = WorkScheduler_Factory.create(provideSerializedWorkDaoProvider = DatabaseModule_ProvideSerializedWorkDaoFactory.create(databaseModuleParam, provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam))));
      // Must come after the lines that set deliveryDataSourceProvider,
      // deliveryDriverRepositoryProvider, provideDatabaseProvider and workSchedulerProvider,
      // because it reads all four fields.
      this.deliveryRepositoryProvider = DoubleCheck.provider(DeliveryRepository_Factory.create(deliveryDataSourceProvider, deliveryDriverRepositoryProvider, loginRepositoryProvider, provideDatabaseProvider, workSchedulerProvider));
      this.informationDataSourceProvider = InformationDataSource_Factory.create(provideInformationServiceProvider = DoubleCheck.provider(NetworkModule_ProvideInformationServiceFactory.create(networkModuleParam, provideRetrofitProvider)));
      this.provideSlipDaoProvider = DatabaseModule_ProvideSlipDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.providePackageDaoProvider = DatabaseModule_ProvidePackageDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      this.provideStoreDaoProvider = DatabaseModule_ProvideStoreDaoFactory.create(databaseModuleParam, provideDatabaseProvider);
      // Unmemoised and built from provideLoggedInUserProvider, which was set on the
      // location-provider line; InformationRepository reads it when that repository is created.
      this.provideCurrentDeliveryRoundProvider = GlobalDataModule_ProvideCurrentDeliveryRoundFactory.create(globalDataModuleParam, deliveryRepositoryProvider, provideLoggedInUserProvider);
      this.slipsOrderingManagerProvider = SlipsOrderingManager_Factory.create(provideDeliveryRoundHistoryDaoProvider = DatabaseModule_ProvideDeliveryRoundHistoryDaoFactory.create(databaseModuleParam, provideDatabaseProvider));
      // Memoised, so every screen shares one InformationRepository and the DAOs, current round and
      // ordering manager it received when first created.
      this.informationRepositoryProvider = DoubleCheck.provider(InformationRepository_Factory.create(informationDataSourceProvider, provideSlipDaoProvider, providePackageDaoProvider, provideStoreDaoProvider, provideCurrentDeliveryRoundProvider, slipsOrderingManagerProvider));
      // Memoised, so every HomeFragment injection receives the same UpdateViewModel, unlike
      // HomeViewModel, which is new each time.
      this.updateViewModelProvider = DoubleCheck.provider(UpdateViewModel_Factory.create(loginRepositoryProvider));
      this.concreteNextSlipManagerProvider = ConcreteNextSlipManager_Factory.create(informationRepositoryProvider, deliveryRepositoryProvider, provideLocationProvider);
      // Memoised, so SlipsFragment and SelectShopDialogFragment receive the same SlipsViewModel
      // and can observe one another's changes through it.
      this.slipsViewModelProvider = DoubleCheck.provider(SlipsViewModel_Factory.create(informationRepositoryProvider, deliveryRepositoryProvider, concreteNextSlipManagerProvider));
      // Memoised and shared by PackagesViewModel and ScanViewModel.
      this.slipDeliveryStateManagerProvider = DoubleCheck.provider(SlipDeliveryStateManager_Factory.create(informationRepositoryProvider, deliveryRepositoryProvider));
      // Assigned last because only downloadDataSource() uses it, and that runs after construction.
      this.provideDownloadServiceProvider = DoubleCheck.provider(NetworkModule_ProvideDownloadServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    }

    @Override
    public String uuid() {
      // Always returns the one string memoised in initialize.
      return provideUUIDProvider.get();
    }

    @Override
    public LoginRepository loginRepository() {
      // Returns the same LoginRepository instance that the activities, workers and view models
      // receive.
      return loginRepositoryProvider.get();
    }

    @Override
    public DeliveryDataSource deliveryDataSource() {
      // Builds a new data source on each call from the shared DeliveryService instead of going
      // through deliveryDataSourceProvider; the one inside DeliveryRepository is a separate
      // object.
      return new DeliveryDataSource(provideDeliveryServiceProvider.get());
    }

    @Override
    public MediaDataSource mediaDataSource() {
      // A new MediaDataSource per call, over the shared MediaService.
      return new MediaDataSource(provideMediaServiceProvider.get());
    }

    @Override
    public LocationProvider locationProvider() {
      // Returns the shared location provider that the view models also hold.
      return provideLocationProvider.get();
    }

    @Override
    public Subject<Throwable> userForbiddenStream() {
      // Returns the shared Subject memoised in initialize.
      return provideUserForbiddenStreamProvider.get();
    }

    @Override
    public String getWsToken() {
      // Computed on each call by the network module from the shared LoginRepository; the token is
      // never cached in this component.
      return networkModule.provideWsToken(loginRepositoryProvider.get());
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // The inject overloads delegate to private helpers that set fields through the matching
      // MembersInjector; the interface's overload resolution picks one by the argument's static
      // type.
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(CreateAccountActivity createAccountActivity) {
      injectCreateAccountActivity(createAccountActivity);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment(editProfileFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(SlipsFragment slipsFragment) {
      injectSlipsFragment(slipsFragment);
    }

    @Override
    public void inject(PackagesFragment packagesFragment) {
      injectPackagesFragment(packagesFragment);
    }

    @Override
    public void inject(ScanFragment scanFragment) {
      injectScanFragment(scanFragment);
    }

    @Override
    public void inject(SelectShopDialogFragment selectShopFragment) {
      injectSelectShopDialogFragment(selectShopFragment);
    }

    @Override
    public void inject(TourMapFragment tourMapFragment) {
      injectTourMapFragment(tourMapFragment);
    }

    @Override
    public void inject(ConfirmUnscheduledPackagesDialogFragment confirmFragment) {
      injectConfirmUnscheduledPackagesDialogFragment(confirmFragment);
    }

    @Override
    public void inject(StartUnscheduledDeliveryDialogFragment startFragment) {
      injectStartUnscheduledDeliveryDialogFragment(startFragment);
    }

    @Override
    public void inject(SnapPodFragment tourMapFragment) {
      injectSnapPodFragment(tourMapFragment);
    }

    @Override
    public void inject(SelectPackageDialogFragment selectPackageFragment) {
      injectSelectPackageDialogFragment(selectPackageFragment);
    }

    @Override
    public void inject(ChangePasswordDialogFragment frag) {
      injectChangePasswordDialogFragment(frag);
    }

    @Override
    public void inject(SwitchServerDialogFragment frag) {
      injectSwitchServerDialogFragment(frag);
    }

    @Override
    public void inject(WsWorker worker) {
      injectWsWorker(worker);
    }

    @Override
    public void inject(DownloadWorker worker) {
      injectDownloadWorker(worker);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Sets the activity's view model to a new MainActivityViewModel built just for this
      // injection.
      MainActivity_MembersInjector.inject_viewModel(instance, mainActivityViewModel());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The splash screen gets the repository itself, not a view model.
      SplashScreenActivity_MembersInjector.inject_loginRepository(instance, loginRepositoryProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Sets the activity's view model to a new LoginViewModel built just for this injection.
      LoginActivity_MembersInjector.inject_loginViewModel(instance, loginViewModel());
      return instance;
    }

    private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
      // Sets the activity's view model to a new CreateAccountViewModel built just for this
      // injection.
      CreateAccountActivity_MembersInjector.inject_viewModel(instance, createAccountViewModel());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // Sets the fragment's view model to a new ProfileViewModel built just for this injection.
      ProfileFragment_MembersInjector.inject_profileViewModel(instance, profileViewModel());
      return instance;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      // Sets the fragment's view model to a new EditProfileViewModel built just for this
      // injection.
      EditProfileFragment_MembersInjector.inject_editProfileViewModel(instance, editProfileViewModel());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Two fields are set: a new HomeViewModel per injection, and the shared UpdateViewModel on
      // the next line.
      HomeFragment_MembersInjector.inject_homeViewModel(instance, homeViewModel());
      HomeFragment_MembersInjector.inject_updateViewModel(instance, updateViewModelProvider.get());
      return instance;
    }

    private SlipsFragment injectSlipsFragment(SlipsFragment instance) {
      // Gets the shared SlipsViewModel, the same instance SelectShopDialogFragment receives.
      SlipsFragment_MembersInjector.inject_slipsViewModel(instance, slipsViewModelProvider.get());
      return instance;
    }

    private PackagesFragment injectPackagesFragment(PackagesFragment instance) {
      // A new PackagesViewModel per injection, which still holds the shared delivery-state
      // manager.
      PackagesFragment_MembersInjector.inject_packagesViewModel(instance, packagesViewModel());
      return instance;
    }

    private ScanFragment injectScanFragment(ScanFragment instance) {
      // The view model and the delivery round are computed separately. The round is fixed at
      // injection time and does not follow later changes to the logged-in user.
      ScanFragment_MembersInjector.inject_scanViewModel(instance, scanViewModel());
      ScanFragment_MembersInjector.inject_deliveryRound(instance, deliveryRound());
      return instance;
    }

    private SelectShopDialogFragment injectSelectShopDialogFragment(SelectShopDialogFragment instance) {
      // Shares the SlipsViewModel with SlipsFragment, so choices made in the dialog act on the
      // same view model the list uses.
      SelectShopDialogFragment_MembersInjector.inject_slipsViewModel(instance, slipsViewModelProvider.get());
      return instance;
    }

    private TourMapFragment injectTourMapFragment(TourMapFragment instance) {
      // Sets the fragment's view model to a new TourViewModel, with its own next-slip manager,
      // built just for this injection.
      TourMapFragment_MembersInjector.inject_tourViewModel(instance, tourViewModel());
      return instance;
    }

    private ConfirmUnscheduledPackagesDialogFragment injectConfirmUnscheduledPackagesDialogFragment(ConfirmUnscheduledPackagesDialogFragment instance) {
      // Builds a separate UnscheduledPackagesViewModel from the one
      // StartUnscheduledDeliveryDialogFragment gets, so the two dialogs share state only through
      // the repositories.
      ConfirmUnscheduledPackagesDialogFragment_MembersInjector.inject_viewModel(instance, unscheduledPackagesViewModel());
      return instance;
    }

    private StartUnscheduledDeliveryDialogFragment injectStartUnscheduledDeliveryDialogFragment(StartUnscheduledDeliveryDialogFragment instance) {
      // Gets its own new UnscheduledPackagesViewModel, separate from the confirm dialog's
      // instance.
      StartUnscheduledDeliveryDialogFragment_MembersInjector.inject_viewModel(instance, unscheduledPackagesViewModel());
      return instance;
    }

    private SnapPodFragment injectSnapPodFragment(SnapPodFragment instance) {
      // Sets the fragment's view model to a new SnapPodViewModel built just for this injection.
      SnapPodFragment_MembersInjector.inject_viewModel(instance, snapPodViewModel());
      return instance;
    }

    private SelectPackageDialogFragment injectSelectPackageDialogFragment(SelectPackageDialogFragment instance) {
      // Sets the dialog's view model to a new SelectPackageViewModel, holding the delivery round
      // as it stands at injection time.
      SelectPackageDialogFragment_MembersInjector.inject_viewModel(instance, selectPackageViewModel());
      return instance;
    }

    private ChangePasswordDialogFragment injectChangePasswordDialogFragment(ChangePasswordDialogFragment instance) {
      // Sets the dialog's view model to a new ChangePasswordViewModel built just for this
      // injection.
      ChangePasswordDialogFragment_MembersInjector.inject_viewModel(instance, changePasswordViewModel());
      return instance;
    }

    private SwitchServerDialogFragment injectSwitchServerDialogFragment(SwitchServerDialogFragment instance) {
      // ChangeServerViewModel takes no dependencies from the graph and is constructed directly on
      // each injection.
      SwitchServerDialogFragment_MembersInjector.inject_viewModel(instance, new ChangeServerViewModel());
      return instance;
    }

    private WsWorker injectWsWorker(WsWorker instance) {
      // Each worker injection gets its own WorkScheduler over a freshly obtained SerializedWorkDao
      // from the shared database.
      WsWorker_MembersInjector.inject_wsScheduler(instance, workScheduler());
      return instance;
    }

    private DownloadWorker injectDownloadWorker(DownloadWorker instance) {
      // Each worker injection gets a new DownloadDataSource over the shared download service and
      // the application context.
      DownloadWorker_MembersInjector.inject_dataSource(instance, downloadDataSource());
      return instance;
    }

    @Override
    public void inject(QRScanFragment qrScanFragment) {
    }
  }
}
