/*
 * Builds one of two menu popups, chosen by the constructor. The first lists range options (custom,
 * daily, weekly, monthly, quarterly, yearly) as indexes 0 to 5 and puts a check icon on the option
 * at selectedIndex. When index 0 is selected, it also shows the custom start and end dates. Each
 * option is wired to a RangeOptionItemListener that reports its index to onSelect. The second
 * constructor inflates a label menu with a single delete entry, worded for a person or a tag, and
 * passes its click to an ActionClickListener. Both tint the background and configure the window
 * the same way, and both throw a NullPointerException naming any required view that is missing.
 */
package app.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import kotlin.Pair;

import pro.pelledor.R;

import app.ui.sheets.ActionClickListener;

import app.util3.AppHelpers;
import androidx.viewbinding.ViewBindings;

public final class RangeOptionsPopup extends PopupWindow {
    /**
     * In the range constructor this receives option indexes 0 to 5; the label constructor stores
     * its callback here as well.
     */
    public final Function1 onSelect;
    /**
     * Set from range_popup_width by the range constructor and from menu_popup_width by the label
     * constructor; the window width is WRAP_CONTENT in both.
     */
    public final int menuWidth;

    /**
     * Equals index 0, the custom-range option in the range constructor.
     */
    public static final int DEFAULT_SELECTION = 0;

    /**
     * selectedIndex 0 to 5 picks the checked option; any other value checks nothing but still
     * builds the menu. dayRange holds start and end epoch milliseconds as Numbers and is read only
     * when selectedIndex is 0.
     */
    public RangeOptionsPopup(Context context, int selectedIndex, Pair dayRange, Function1 onSelect) {
        super(context);
        this.onSelect = onSelect;

        Resources resources = context.getResources();
        menuWidth = resources.getDimensionPixelSize(R.dimen.range_popup_width);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_range_option, null, false);
        // Each nested lookup first stores its id here, so the throw after the nesting names the
        // first view that was not found; the innermost branch returns before reaching that throw.
        int missingId = R.id.cl_custom;
        ConstraintLayout clCustom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_custom);
        if (clCustom != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.txt_custom;
            TextView txtCustom = (TextView) ViewBindings.findChildViewById(view, R.id.txt_custom);
            if (txtCustom != null) {
                missingId = R.id.txt_custom_range_delimiter;
                TextView txtCustomRangeDelimiter = (TextView) ViewBindings.findChildViewById(view, R.id.txt_custom_range_delimiter);
                if (txtCustomRangeDelimiter != null) {
                    missingId = R.id.txt_custom_range_end;
                    TextView txtCustomRangeEnd = (TextView) ViewBindings.findChildViewById(view, R.id.txt_custom_range_end);
                    if (txtCustomRangeEnd != null) {
                        missingId = R.id.txt_custom_range_start;
                        TextView txtCustomRangeStart = (TextView) ViewBindings.findChildViewById(view, R.id.txt_custom_range_start);
                        if (txtCustomRangeStart != null) {
                            missingId = R.id.txt_daily;
                            TextView txtDaily = (TextView) ViewBindings.findChildViewById(view, R.id.txt_daily);
                            if (txtDaily != null) {
                                missingId = R.id.txt_monthly;
                                TextView txtMonthly = (TextView) ViewBindings.findChildViewById(view, R.id.txt_monthly);
                                if (txtMonthly != null) {
                                    missingId = R.id.txt_quarterly;
                                    TextView txtQuarterly = (TextView) ViewBindings.findChildViewById(view, R.id.txt_quarterly);
                                    if (txtQuarterly != null) {
                                        missingId = R.id.txt_weekly;
                                        TextView txtWeekly = (TextView) ViewBindings.findChildViewById(view, R.id.txt_weekly);
                                        if (txtWeekly != null) {
                                            missingId = R.id.txt_yearly;
                                            TextView txtYearly = (TextView) ViewBindings.findChildViewById(view, R.id.txt_yearly);
                                            if (txtYearly != null) {
                                                missingId = R.id.view_bg_range_values;
                                                View viewBgRangeValues = ViewBindings.findChildViewById(view, R.id.view_bg_range_values);
                                                if (viewBgRangeValues != null) {
                                                    Drawable background = root.getBackground();
                                                    if (background != null) {
                                                        // SRC_IN tints the background with the level 2
                                                        // elevation colour while keeping the drawable's
                                                        // shape.
                                                        background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(context, 2), PorterDuff.Mode.SRC_IN));
                                                    }

                                                    // Only the selected option gets the trailing check
                                                    // drawable.
                                                    switch (selectedIndex) {
                                                        case 0: {
                                                            binding_unused:
                                                            {
                                                            }
                                                            // Only this case makes the start, end, delimiter and
                                                            // background views visible; the other cases leave
                                                            // them as the layout defines them.
                                                            txtCustom.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            txtCustomRangeStart.setVisibility(View.VISIBLE);
                                                            txtCustomRangeEnd.setVisibility(View.VISIBLE);
                                                            txtCustomRangeDelimiter.setVisibility(View.VISIBLE);
                                                            viewBgRangeValues.setVisibility(View.VISIBLE);

                                                            // Epoch milliseconds are converted in the device's
                                                            // default time zone before the year is compared.
                                                            LocalDateTime startDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(((Number) dayRange.getFirst()).longValue()), ZoneId.systemDefault());
                                                            // The year is added only when the date falls outside
                                                            // the current year; Locale.ENGLISH keeps month
                                                            // abbreviations in English whatever the device
                                                            // locale is.
                                                            String startPattern = startDate.getYear() == LocalDate.now().getYear() ? "MMM d" : "MMM d, yyyy";
                                                            String startFormatted = startDate.format(java.time.format.DateTimeFormatter.ofPattern(startPattern, java.util.Locale.ENGLISH));
                                                            txtCustomRangeStart.setText(startFormatted);

                                                            // The end date is checked on its own, so a range
                                                            // spanning two years can show the year on only one
                                                            // side.
                                                            LocalDateTime endDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(((Number) dayRange.getSecond()).longValue()), ZoneId.systemDefault());
                                                            String endPattern = endDate.getYear() == LocalDate.now().getYear() ? "MMM d" : "MMM d, yyyy";
                                                            String endFormatted = endDate.format(java.time.format.DateTimeFormatter.ofPattern(endPattern, java.util.Locale.ENGLISH));
                                                            txtCustomRangeEnd.setText(endFormatted);

                                                            break;
                                                        }
                                                        case 1:
                                                            txtDaily.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            break;
                                                        case 2:
                                                            txtWeekly.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            break;
                                                        case 3:
                                                            txtMonthly.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            break;
                                                        case 4:
                                                            txtQuarterly.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            break;
                                                        case 5:
                                                            txtYearly.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_range_option_checked, 0);
                                                            break;
                                                    }

                                                    // The whole custom row, not only its label, reports
                                                    // index 0; the listener indexes match the cases of
                                                    // the switch above.
                                                    clCustom.setOnClickListener(new RangeOptionItemListener(this, 0));
                                                    txtDaily.setOnClickListener(new RangeOptionItemListener(this, 1));
                                                    txtWeekly.setOnClickListener(new RangeOptionItemListener(this, 2));
                                                    txtMonthly.setOnClickListener(new RangeOptionItemListener(this, 3));
                                                    txtQuarterly.setOnClickListener(new RangeOptionItemListener(this, 4));
                                                    txtYearly.setOnClickListener(new RangeOptionItemListener(this, 5));

                                                    // Clearing the window background leaves the tinted
                                                    // layout background visible.
                                                    setBackgroundDrawable(null);
                                                    setAnimationStyle(R.style.PopupAnimation);
                                                    // Focusable so the popup takes input focus; it does
                                                    // not request the soft keyboard.
                                                    setFocusable(true);
                                                    setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                                                    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    // Height in dp: 48 per row plus 12 + 12 + 1. The
                                                    // custom selection adds one more row and 8 dp,
                                                    // giving 7 × 48 + 8 + 25 = 369; any other index
                                                    // gives 6 × 48 + 25 = 313.
                                                    setHeight(AppHelpers.dpToPx(context, ((selectedIndex == 0 ? 7 : 6) * 48) + (selectedIndex == 0 ? 8 : 0) + 12 + 12 + 1));
                                                    setElevation(AppHelpers.dpToPx(context, 4));
                                                    setContentView(root);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Label menu constructor: isPerson picks the text of the only entry, and callback is stored in
     * onSelect.
     */
    public RangeOptionsPopup(Context context, boolean isPerson, Function1 callback) {
        super(context);
        this.onSelect = callback;

        Resources resources = context.getResources();
        this.menuWidth = resources.getDimensionPixelSize(R.dimen.menu_popup_width);

        // This constructor uses the label menu layout, so only txt_delete is required.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_label_menu, null, false);
        LinearLayout root = (LinearLayout) view;
        TextView txtDelete = (TextView) ViewBindings.findChildViewById(view, R.id.txt_delete);
        if (txtDelete == null) {
            String resourceName = view.getResources().getResourceName(R.id.txt_delete);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        Drawable background = root.getBackground();
        if (background != null) {
            background.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveElevationColor(context, 2), PorterDuff.Mode.SRC_IN));
        }

        // delete_person when isPerson is true, delete_tag otherwise.
        txtDelete.setText(isPerson ? context.getString(R.string.delete_person) : context.getString(R.string.delete_tag));
        // The click goes to an ActionClickListener built with this popup and the value 7.
        txtDelete.setOnClickListener(new ActionClickListener(this, 7));

        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed 60 dp height for the single delete entry.
        setHeight(AppHelpers.dpToPx(context, 60));
        setElevation(AppHelpers.dpToPx(context, 4));
        setContentView(root);
    }
}
