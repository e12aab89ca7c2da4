package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int action = 0x7f030002;
    public static final int argType = 0x7f03003c;
    public static final int destination = 0x7f030160;
    public static final int enterAnim = 0x7f030195;
    public static final int exitAnim = 0x7f0301a0;
    public static final int launchSingleTop = 0x7f03025f;
    public static final int mimeType = 0x7f030303;
    public static final int nullable = 0x7f030348;
    public static final int popEnterAnim = 0x7f030372;
    public static final int popExitAnim = 0x7f030373;
    public static final int popUpTo = 0x7f030374;
    public static final int popUpToInclusive = 0x7f030375;
    public static final int popUpToSaveState = 0x7f030376;
    public static final int restoreState = 0x7f030398;
    public static final int route = 0x7f03039e;
    public static final int startDestination = 0x7f0303e7;
    public static final int uri = 0x7f0304bd;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] NavAction = {
      0x010100D0, 0x7f030160, 0x7f030195, 0x7f0301a0,
      0x7f03025f, 0x7f030372, 0x7f030373, 0x7f030374,
      0x7f030375, 0x7f030376, 0x7f030398
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #NavAction} array.
     */
    public static final int NavAction_android_id = 0;

    /**
     * <p>This symbol is the offset where the {@link R.attr#destination}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_destination = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#enterAnim}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_enterAnim = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#exitAnim}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_exitAnim = 3;

    /**
     * <p>This symbol is the offset where the {@link R.attr#launchSingleTop}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_launchSingleTop = 4;

    /**
     * <p>This symbol is the offset where the {@link R.attr#popEnterAnim}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_popEnterAnim = 5;

    /**
     * <p>This symbol is the offset where the {@link R.attr#popExitAnim}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_popExitAnim = 6;

    /**
     * <p>This symbol is the offset where the {@link R.attr#popUpTo}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_popUpTo = 7;

    /**
     * <p>This symbol is the offset where the {@link R.attr#popUpToInclusive}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_popUpToInclusive = 8;

    /**
     * <p>This symbol is the offset where the {@link R.attr#popUpToSaveState}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_popUpToSaveState = 9;

    /**
     * <p>This symbol is the offset where the {@link R.attr#restoreState}
     * attribute's value can be found in the {@link #NavAction} array.

     */
    public static final int NavAction_restoreState = 10;

    public static final int[] NavArgument = {
      0x01010003, 0x010101ED, 0x7f03003c, 0x7f030348
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #NavArgument} array.
     */
    public static final int NavArgument_android_name = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#defaultValue}
     * attribute's value can be found in the {@link #NavArgument} array.

     */
    public static final int NavArgument_android_defaultValue = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#argType}
     * attribute's value can be found in the {@link #NavArgument} array.

     */
    public static final int NavArgument_argType = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#nullable}
     * attribute's value can be found in the {@link #NavArgument} array.

     */
    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = {
      0x010104EE, 0x7f030002, 0x7f030303, 0x7f0304bd
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#autoVerify}
     * attribute's value can be found in the {@link #NavDeepLink} array.

     * @attr name android:autoVerify
     */
    public static final int NavDeepLink_android_autoVerify = 0;

    /**
     * <p>This symbol is the offset where the {@link R.attr#action}
     * attribute's value can be found in the {@link #NavDeepLink} array.

     */
    public static final int NavDeepLink_action = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#mimeType}
     * attribute's value can be found in the {@link #NavDeepLink} array.

     */
    public static final int NavDeepLink_mimeType = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#uri}
     * attribute's value can be found in the {@link #NavDeepLink} array.

     */
    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = {
      0x7f0303e7
    };

    /**
     * <p>This symbol is the offset where the {@link R.attr#startDestination}
     * attribute's value can be found in the {@link #NavGraphNavigator} array.

     */
    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = {
      0x01010001, 0x010100D0, 0x7f03039e
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#label}
     * attribute's value can be found in the {@link #Navigator} array.
     */
    public static final int Navigator_android_label = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #Navigator} array.

     */
    public static final int Navigator_android_id = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#route}
     * attribute's value can be found in the {@link #Navigator} array.

     */
    public static final int Navigator_route = 2;
  }
}
