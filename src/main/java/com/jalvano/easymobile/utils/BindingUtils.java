/*
 * Data-binding adapters that map layout attributes onto views: slip status and store hours text,
 * package status icons, tints and colors, formatted dates, activation state, images decoded from
 * files, and edit-text errors. Data binding picks each static method by its attribute names and
 * parameter types, so the two "status" adapters are told apart only by whether the bound item is a
 * slip or a package. Several adapters guard against a null item, date or file, or a zero resource
 * id, by clearing the text or leaving the view as it is.
 */
package com.jalvano.easymobile.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.valdatra.log.LogUtils;
import com.valdatra.utils.DateUtils;
import com.jalvano.easymobile.R;
import com.jalvano.easymobile.models.viewdata.SlipInfo;

import java.io.File;
import java.util.Date;

public class BindingUtils {

    private static final String TAG = BindingUtils.class.getSimpleName();

    /**
     * For slips, the slip builds its own delivery status text from resources, while the loading
     * status comes back as a string resource id that is resolved here.
     */
    @BindingAdapter({"status", "isDelivery"})
    public static void setStatus(TextView view, SlipInfo item, boolean isDelivery) {
        if (item == null) {
            view.setText(null);
            return;
        }

        String status;

        if (isDelivery) {
            status = item.getDeliveryStatusString(view.getResources());
        }
        else {
            status = view.getResources().getString(item.getLoadingStatusString());
        }

        view.setText(status);
    }

    @BindingAdapter("openhours")
    public static void setOpenHours(TextView view, SlipInfo item) {
        if (item == null) {
            view.setText(null);
            return;
        }

        // Shows the unknown-hours string resource when there is no store or no open hours to show.
        if (item.getStore() == null || item.getStoreWithTimeSlot().getOpenHours() == null) {
            view.setText(R.string.unknown_hours);
        }
        else {
            view.setText(item.getStoreWithTimeSlot().getOpenHours());
        }
    }

    @BindingAdapter("backColor")
    public static void setDisplayColor(TextView view, @ColorRes int colorRes) {
        // Zero means no color resource was bound, so the current background is kept and no invalid
        // id is resolved.
        if (colorRes == 0) {
            return;
        }
        view.setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), colorRes)));
    }

    @BindingAdapter({"issueIcon", "isDelivery"})
    public static void setIssueIcon(ImageView imageView, com.jalvano.easymobile.models.entities.Package item, boolean isDelivery) {
        // The package must not be null; its icon resource depends on whether the screen shows
        // delivery or loading.
        imageView.setImageResource(item.getIssueIcon(isDelivery));
    }

    @BindingAdapter({"statusIcon", "isDelivery"})
    public static void setStatusIcon(ImageView imageView, com.jalvano.easymobile.models.entities.Package item, boolean isDelivery) {
        imageView.setImageResource(item.getStatusIcon(isDelivery));
        // The icon is tinted with the same status color that the package status text adapter below
        // applies to its text.
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), item.getStatusColor(isDelivery))));
    }

    @BindingAdapter({"status", "isDelivery"})
    public static void setStatus(TextView textView, com.jalvano.easymobile.models.entities.Package item, boolean isDelivery) {
        // Both the text and its color come from the package's getters, each keyed on delivery
        // versus loading.
        textView.setText(item.getStatusString(isDelivery));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), item.getStatusColor(isDelivery)));
    }

    @BindingAdapter({"date", "format"})
    public static void setDate(TextView textView, Date date, String dateFormat) {
        // A null date leaves whatever text the view already shows.
        if (date == null) {
            return;
        }
        textView.setText(DateUtils.formatDate(date, dateFormat));
    }

    @BindingAdapter("activated")
    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    @BindingAdapter("imageFile")
    public static void setImageFile(ImageView imageView, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Decodes the whole file at full size; a missing file is skipped silently, but a file that
        // exists and fails to decode is reported to the crash log.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        if (bitmap == null) {
            LogUtils.logCrashlytics(TAG, "setImageFile error", "Could not decode bitmap with path : " + file.getAbsolutePath());
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("error")
    public static void setError(EditText editText, int identifier) {
        // Zero means no error to show; any error already on the field is not cleared in that case.
        if (identifier == 0) {
            return;
        }
        editText.setError(editText.getResources().getString(identifier));
    }
}
