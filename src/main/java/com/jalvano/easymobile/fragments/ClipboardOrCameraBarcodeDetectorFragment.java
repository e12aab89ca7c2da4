package com.jalvano.easymobile.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.valdatra.scan.fragments.BarcodeDetectorFragment;
import com.valdatra.utils.PreferencesUtils;
import com.jalvano.easymobile.utils.EasyMobileUtils;

/**
 * Base class for laser barcode detection fragment functionalities
 * over a clipboard or software keyboard, alongside camera detection
 */
public abstract class ClipboardOrCameraBarcodeDetectorFragment extends BarcodeDetectorFragment
        implements ClipboardManager.OnPrimaryClipChangedListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Non-null exactly while clipboard mode is on. The text watcher and the clip callback both use
     * it as the mode flag.
     */
    private ClipboardManager _clipboardManager;

    /**
     * Holds a barcode still being assembled, shared by the keyboard and clipboard paths. It is
     * null when no barcode is in progress.
     */
    private StringBuilder _barcodeBuilder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configure barcode value text watcher
        EditText etBarcode = getBarcodeEditText();
        if (etBarcode != null) {
            etBarcode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // dummy
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // dummy
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // In clipboard mode all typed text is dropped. The setText(null) call
                    // re-enters this method with empty text, which the next branch ignores.
                    if (_clipboardManager != null && s.length() > 0) {
                        // In clipboard mode, characters typed
                        // into this field are discarded
                        etBarcode.setText(null);
                        return;
                    } else if (s.length() == 0) {
                        // Nothing to process
                        return;
                    } else if (s.length() == 1) {
                        // One at a time, so concatenate until reaching end
                        // of the barcode (or a new line, as most of the laser
                        // scanners add one by default)
                        if (_barcodeBuilder != null) {
                            _barcodeBuilder.append(s);
                        } else {
                            _barcodeBuilder = new StringBuilder(s);
                        }

                        // The builder already holds the newline, and processBarcode trims it off.
                        // For example, the characters "4", "2", "\n" build "42\n", which is
                        // delivered as "42".
                        if (s.toString().equals("\n")) {
                            processBarcode(_barcodeBuilder.toString());
                            _barcodeBuilder = null;
                        }
                    } else if (s.length() > 1) {
                        // Multiple characters at a time
                        // This will copy the entire barcode from one of the
                        // text fields into this EditText, so barcode builder will be ignored
                        processBarcode(s.toString());
                    }
                    // Clearing after each edit keeps every later edit to a single new character.
                    // The re-entry caused by this call sees length 0 and returns.
                    etBarcode.setText(null);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Acquire global resources depending on interaction mode
        SharedPreferences globalPrefs = PreferencesUtils.getGlobalPrefs(getActivity());
        globalPrefs.registerOnSharedPreferenceChangeListener(this);
        // Clipboard mode is the default when the preference has never been set.
        toggleScanMode(globalPrefs.getBoolean("laserScanModeClipboard", true));
    }

    @Override
    public void onPause() {
        super.onPause();

        // "Free" resources that won't be in use; onResume acquires them again
        toggleScanMode(false);
        SharedPreferences globalPrefs = PreferencesUtils.getGlobalPrefs(getActivity());
        globalPrefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /* Clipboard resource management */

    private void toggleScanMode(boolean clipboardMode) {
        if (clipboardMode) {
            // Enable clipboard listener
            if (_clipboardManager != null) {
                // Listener is already active
                return;
            }

            // getContext() needs the fragment to be attached; this runs from onResume or a
            // preference change.
            _clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            _clipboardManager.addPrimaryClipChangedListener(this);
        } else {
            // Disable clipboard listener
            if (_clipboardManager != null) {
                // Remove listener
                removeClipboardListener();

                // Make it available to garbage collector
                _clipboardManager = null;
            }
        }
    }

    private void removeClipboardListener() {
        if (_clipboardManager != null) {
            _clipboardManager.removePrimaryClipChangedListener(this);
        }
    }

    /* Abstract methods */

    /**
     * Get barcode {@link EditText} reference so it can have its characters analyzed
     * @return The barcode text field reference, or null if there is none
     */
    abstract protected EditText getBarcodeEditText();

    /**
     * Notify barcode detection to the extending class
     * @param barcode The barcode value
     */
    abstract protected void onLaserBarcodeDetected(@NonNull String barcode);

    /* Call backs */

    @Override
    public void onPrimaryClipChanged() {
        // Get the current primary clip data
        if (_clipboardManager == null) {
            return;
        }

        ClipData clip = _clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence clipText = clip.getItemAt(0).getText();
            if (clipText == null) {
                // Clip holds no text
                return;
            }
            String barcodeFragment = clipText.toString();

            // After a one-character clip has started a builder, every later clip is appended until
            // the accumulated text ends with a newline.
            if (_barcodeBuilder != null) {
                // Barcode might be fragmented (for no apparent reason)
                // Concatenate until reaching end of the barcode (or a new line)
                _barcodeBuilder.append(barcodeFragment);
                String barcode = _barcodeBuilder.toString();

                if (barcode.endsWith("\n")) {
                    processBarcode(barcode);
                    _barcodeBuilder = null;
                }
            } else {
                // A single-character clip starts accumulation; any longer clip is taken as a whole
                // barcode. For example, "A" then "BC\n" is delivered as "ABC".
                if (barcodeFragment.length() == 1) {
                    // Barcode builder will handle
                    _barcodeBuilder = new StringBuilder(barcodeFragment);
                } else {
                    processBarcode(barcodeFragment);
                }
            }
        }
    }

    private void processBarcode(@NonNull String barcode) {
        // Trimming removes the scanner's trailing newline. Input made only of whitespace never
        // reaches the subclass.
        final String trimmedBarcode = barcode.trim();
        if (!trimmedBarcode.isEmpty()) {
            // The scan source is recorded before the subclass is notified, so its handler can
            // already read it.
            EasyMobileUtils.setLastScanIsLaser(true);
            onLaserBarcodeDetected(trimmedBarcode);
        }
    }

    @Override
    protected void onBarcodeDetected(Barcode barcode) {
        // Camera detections mark the last scan as not laser, the counterpart of processBarcode.
        EasyMobileUtils.setLastScanIsLaser(false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the clipboard-mode key matters; other global preference changes are ignored.
        if (key.equals("laserScanModeClipboard")) {
            toggleScanMode(sharedPreferences.getBoolean("laserScanModeClipboard", true));
        }
    }
}
