/*
 * Maps each of a fixed set of property names to a distinct int id. The ids are numbered
 * consecutively in the alphabetical order of the names, with _all taking 0 ahead of the run. The
 * class holds only compile-time constants, with no state or methods, so code can refer to a
 * property by its constant instead of a raw number.
 */
package com.jalvano.easymobile;

/**
 * The values run from 0 to 52 with no gaps or repeats. They are public static final ints, so
 * callers compile the literal values into their own code, and renumbering an entry means
 * recompiling those callers too.
 */
public class BR {
  /**
   * Id 0 sits apart from the named properties, and the alphabetical run starts at animation = 1.
   */
  public static final int _all = 0;

  public static final int animation = 1;

  public static final int canAdd = 2;

  public static final int canCancel = 3;

  public static final int canClose = 4;

  public static final int canDelay = 5;

  public static final int company = 6;

  public static final int delivery = 7;

  public static final int display = 8;

  public static final int displayMoveIndicators = 9;

  public static final int enableFlashlight = 10;

  public static final int error = 11;

  public static final int externalScan = 12;

  public static final int forceFlash = 13;

  public static final int form = 14;

  public static final int hasFilter = 15;

  public static final int hasItems = 16;

  public static final int hasPackages = 17;

  public static final int hasSelectedItem = 18;

  public static final int hasUnscheduledPackages = 19;

  public static final int hideTakePictureView = 20;

  public static final int info = 21;

  public static final int isDelivery = 22;

  public static final int isFlashSupported = 23;

  public static final int isLast = 24;

  public static final int isLoading = 25;

  public static final int isLoadingEnabled = 26;

  public static final int isNext = 27;

  public static final int isUnscheduledStore = 28;

  public static final int item = 29;

  public static final int loadingEnabled = 30;

  public static final int login = 31;

  public static final int message = 32;

  public static final int newVersion = 33;

  public static final int picture = 34;

  public static final int picturePending = 35;

  public static final int progress = 36;

  public static final int resultsCount = 37;

  public static final int scanFinished = 38;

  public static final int selectedInfo = 39;

  public static final int selectedIssue = 40;

  public static final int slipInfo = 41;

  public static final int slipOnly = 42;

  public static final int slipsCount = 43;

  public static final int swipeDirection = 44;

  public static final int text = 45;

  public static final int title = 46;

  public static final int txtCancelButton = 47;

  public static final int txtConfirmButton = 48;

  public static final int type = 49;

  public static final int unscheduledStoreId = 50;

  public static final int unscheduledStoreName = 51;

  /**
   * 52 is the highest id, so an array indexed by these ids needs 53 slots.
   */
  public static final int user = 52;
}
