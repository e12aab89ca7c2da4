/*
 * Hosts the app's main screen once a user is logged in. The view model is injected, then the
 * layout is inflated with data binding and a NetworkStateView is placed in the action bar. Two
 * receivers feed that view and the clipboard. LiveData observers tie the view model to the screen:
 * pending work is shown on the network view, the delivery round's state starts or stops position
 * sending, and a forbidden-user event sends the user back to login. The receivers are registered
 * only between onResume and onPause. The options menu navigates, opens dialogs, toggles a stored
 * preference or ends the session.
 */
package com.jalvano.easymobile.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvano.easymobile.Constants;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.application.EasyMobileApplication;
import com.jalvano.easymobile.fragments.dialog.ChangePasswordDialogFragment;
import com.jalvano.easymobile.fragments.dialog.ConfirmDialogFragment;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.utils.ScanBroadcastReceiver;
import com.jalvano.easymobile.utils.network.NetworkStateReceiver;
import com.jalvano.easymobile.viewmodels.MainActivityViewModel;
import com.jalvano.easymobile.views.NetworkStateView;
import com.valdatra.utils.PreferencesUtils;

import javax.inject.Inject;

/**
 * Hosts the navigation graph. Its menu opens the profile, changes the password, logs out and
 * deletes the account; positions are sent while a round is delivering.
 */
public class MainActivity extends AppCompatActivity {

    @Inject
    MainActivityViewModel _viewModel;

    private NetworkStateView _networkStateView;
    private NetworkStateReceiver _networkStateReceiver;
    private ScanBroadcastReceiver _scanBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so _viewModel is already set when the observers
        // below are attached.
        EasyMobileApplication.getComponent().inject(this);

        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_main);

        _networkStateView = new NetworkStateView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            // The custom view is drawn at the end of the action bar, centred vertically. If the
            // theme has no action bar, the status view is created but never shown.
            actionBar.setCustomView(_networkStateView, new ActionBar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        }

        // The receiver only forwards the online flag to the status view through the setOnline
        // method reference.
        _networkStateReceiver = new NetworkStateReceiver(_networkStateView::setOnline);
        // The scan and list screens read barcodes from the clipboard.
        _scanBroadcastReceiver = new ScanBroadcastReceiver(barcode -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("barcode", barcode));
        });

        // Each observer is bound to this activity's lifecycle, so it runs only while the activity
        // is started and is removed when it is destroyed.
        _viewModel.getHasPendingWorks().observe(this, _networkStateView::setHasPendingData);
        _viewModel.getDeliveryRound().observe(this, this::onDeliveryRoundChanged);
        _viewModel.getUserForbiddenEvent().observe(this, event -> startLoginActivity());
    }

    private void onDeliveryRoundChanged(DeliveryRound round) {
        // A null round or any state other than DELIVERY_ONGOING stops sending. Both calls run on
        // every emission, so the same state can arrive more than once in a row.
        if (round != null && round.getState() == DeliveryRound.DELIVERY_ONGOING) {
            _viewModel.startSendingPositionIfNeeded();
        } else {
            _viewModel.stopSendingPositionIfNeeded();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration here is paired with unregistration in onPause. The two must stay symmetric,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(_networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // RECEIVER_EXPORTED lets broadcasts from other apps, such as a scanner service, reach this
        // receiver.
        ContextCompat.registerReceiver(this, _scanBroadcastReceiver, new IntentFilter(Constants.INTENT_ACTION_SCANNER), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(_networkStateReceiver);
        unregisterReceiver(_scanBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observation is stopped only when the activity is destroyed, not when it is paused.
        _viewModel.stopObserving();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The clipboard mode defaults to true when the preference has never been saved.
        menu.findItem(R.id.action_laser_clipboard).setChecked(PreferencesUtils.getGlobalPrefs(this).getBoolean(Constants.LASER_SCAN_MODE_CLIPBOARD, true));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_profile) {
            // The cast assumes the container holds a NavHostFragment.
            NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            navHost.getNavController().navigate(R.id.profileFragment);
        } else if (id == R.id.action_change_password) {
            new ChangePasswordDialogFragment().show(getSupportFragmentManager(), "change_password_dialog");
        } else if (id == R.id.action_laser_clipboard) {
            // The menu does not toggle a checkable item by itself. The state is flipped first, and
            // the new value is what gets saved.
            item.setChecked(!item.isChecked());
            PreferencesUtils.getGlobalPrefs(this).edit().putBoolean(Constants.LASER_SCAN_MODE_CLIPBOARD, item.isChecked()).apply();
        } else if (id == R.id.action_logout) {
            logout();
        } else if (id == R.id.action_delete_account) {
            // Once the user confirms, deleteAccount's result is observed with this activity's
            // lifecycle. The session ends only when it reports true, so a false result leaves the
            // user logged in.
            new ConfirmDialogFragment(R.string.confirm_delete_account, () ->
                    _viewModel.deleteAccount().observe(this, deleted -> {
                        if (deleted)
                            logout();
                    })).show(getSupportFragmentManager(), "delete_account_dialog");
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks every branch above as handled.
        return true;
    }

    private void logout() {
        _viewModel.logout();
        startLoginActivity();
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to this
        // screen. finish() also closes this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
