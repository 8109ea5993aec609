/*
 * An alert dialog whose onCreate lays out the controller's content in the window: it prefers
 * custom panels over default ones, puts a list or nothing in place of the message, sets up the
 * three buttons, fills the title and icon, then adjusts spacers, divider, list padding and scroll
 * indicators to match which panels remain visible. The controller h_2 holds the views and texts
 * onCreate reads and fills, and key handling and setTitle later go through the same fields.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import pro.pelledor.R;

public final class ThemedAlertDialog extends h0_2 implements
        DialogInterface {
    /**
     * Holds the dialog's views and content; built from the themed context and this dialog's
     * window.
     */
    public final h_2 controller;

    public ThemedAlertDialog(Context context, int theme) {
        // The theme must be resolved inside the super call, since the parent constructor needs the
        // final theme id.
        super(context, resolveTheme(context, theme));
        controller = new h_2(getContext(), this, getWindow());
    }

    public static int resolveTheme(Context context, int themeId) {
        // A non-zero top byte marks themeId as an actual resource; for example 0x7f0e0001 shifts
        // to 0x7f and is returned as is, while 0 falls back to the theme's alertDialogTheme
        // attribute.
        if (((themeId >>> 24) & 0xff) >= 1) {
            // start of real resource IDs.
            return themeId;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
            return outValue.resourceId;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.b.setContentView(controller.r);
        Window window = controller.c;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        window.setFlags(131072, 131072);
        customPanel.setVisibility(View.GONE);
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Prefer the panels of the custom layout over the default ones
        ViewGroup topPanel = h_2.c(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = h_2.c(customContentPanel, defaultContentPanel);
        View buttonPanel = h_2.c(customButtonPanel, defaultButtonPanel);

        // The scroll view is made unfocusable with nested scrolling off; key events reach it
        // through onKeyDown and onKeyUp instead.
        NestedScrollView scrollView = controller.i = (NestedScrollView) window.findViewById(R.id.scrollView);
        scrollView.setFocusable(false);
        controller.i.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        controller.n = messageView;
        // The message view is hidden and taken out of the scroll view; a list e then replaces the
        // scroll view at the same index, filling the parent (-1 is MATCH_PARENT), and without a
        // list the content panel is hidden.
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
            controller.i.removeView(controller.n);
            if (controller.e != null) {
                // Put the list in place of the scroll view
                ViewGroup scrollParent = (ViewGroup) controller.i.getParent();
                int childIndex = scrollParent.indexOfChild(controller.i);
                scrollParent.removeViewAt(childIndex);
                scrollParent.addView(controller.e, childIndex, new ViewGroup.LayoutParams(-1, -1));
            } else {
                contentPanel.setVisibility(View.GONE);
            }
        }

        // Bit 1: positive, bit 2: negative, bit 4: neutral button shown
        Button positiveButton = controller.f = (Button) buttonPanel.findViewById(android.R.id.button1);
        c_2 buttonHandler = controller.x;
        positiveButton.setOnClickListener(buttonHandler);
        int whichButtons;
        if (TextUtils.isEmpty(null)) {
            controller.f.setVisibility(View.GONE);
            whichButtons = 0;
        } else {
            controller.f.setText(null);
            controller.f.setVisibility(View.VISIBLE);
            whichButtons = 1;
        }
        controller.g = (Button) buttonPanel.findViewById(android.R.id.button2);
        controller.g.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(null)) {
            controller.g.setVisibility(View.GONE);
        } else {
            controller.g.setText(null);
            controller.g.setVisibility(View.VISIBLE);
            whichButtons |= 2;
        }
        controller.h = (Button) buttonPanel.findViewById(android.R.id.button3);
        controller.h.setOnClickListener(buttonHandler);
        if (TextUtils.isEmpty(null)) {
            controller.h.setVisibility(View.GONE);
        } else {
            controller.h.setText(null);
            controller.h.setVisibility(View.VISIBLE);
            whichButtons |= 4;
        }
        TypedValue centerValue = new TypedValue();
        controller.a.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, centerValue, true);
        // Centering applies only when exactly one button bit is set, so whichButtons is 1, 2 or 4;
        // a mix such as 1|2 = 3 leaves the buttons unchanged.
        if (centerValue.data != 0) {
            if (whichButtons == 1) {
                h_2.a(controller.f);
            } else if (whichButtons == 2) {
                h_2.a(controller.g);
            } else if (whichButtons == 4) {
                h_2.a(controller.h);
            }
        }
        // With no button bit set the whole panel is hidden, which later shows the no-buttons
        // spacer.
        if (whichButtons == 0) {
            buttonPanel.setVisibility(View.GONE);
        }

        // A custom title view o takes the place of the title template, inserted first in the top
        // panel at full width and wrap height.
        if (controller.o != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            topPanel.addView(controller.o, 0, params);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            controller.l = (ImageView) window.findViewById(android.R.id.icon);
            // The title shows only when d_3 is non-empty and v is set; the icon comes from
            // resource id j, else drawable k, else it is hidden and its padding moves to the
            // title.
            if (!TextUtils.isEmpty(controller.d_3) && controller.v) {
                controller.m = (TextView) window.findViewById(R.id.alertTitle);
                controller.m.setText(controller.d_3);
                int iconId = controller.j;
                if (iconId != 0) {
                    controller.l.setImageResource(iconId);
                } else {
                    Drawable icon = controller.k;
                    if (icon != null) {
                        controller.l.setImageDrawable(icon);
                    } else {
                        controller.m.setPadding(controller.l.getPaddingLeft(), controller.l.getPaddingTop(),
                                controller.l.getPaddingRight(), controller.l.getPaddingBottom());
                        controller.l.setVisibility(View.GONE);
                    }
                }
            } else {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                controller.l.setVisibility(View.GONE);
                topPanel.setVisibility(View.GONE);
            }
        }

        // These flags are read after all the hiding above, so they reflect the final layout.
        boolean hasCustomPanel = customPanel.getVisibility() != View.GONE;
        boolean hasTopPanel = topPanel != null && topPanel.getVisibility() != View.GONE;
        boolean hasButtonPanel = buttonPanel.getVisibility() != View.GONE;
        if (!hasButtonPanel) {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }
        if (hasTopPanel) {
            NestedScrollView scroll = controller.i;
            if (scroll != null) {
                scroll.setClipToPadding(true);
            }
            View divider;
            // The title divider is shown only when a list is present.
            if (controller.e != null) {
                divider = topPanel.findViewById(R.id.titleDividerNoCustom);
            } else {
                divider = null;
            }
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(View.VISIBLE);
            }
        }
        // When the title or button panel is missing, the list's top or bottom padding is replaced
        // by its a or b value.
        AlertController$RecycleListView listView = controller.e;
        if (listView instanceof AlertController$RecycleListView) {
            if (!hasButtonPanel || !hasTopPanel) {
                listView.setPadding(listView.getPaddingLeft(), hasTopPanel ? listView.getPaddingTop() : listView.a,
                        listView.getPaddingRight(), hasButtonPanel ? listView.getPaddingBottom() : listView.b);
            }
        }
        if (!hasCustomPanel) {
            ViewGroup content = controller.e;
            if (content == null) {
                content = controller.i;
            }
            if (content != null) {
                // Bit 1: top indicator, bit 2: bottom indicator
                int indicators = (hasTopPanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                // Example: title shown and buttons hidden give 1|0 = 1, both shown give 1|2 = 3;
                // mask 3 covers both bits.
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                k0.p0_2.d(content, indicators, 3);
                // The layout's own indicator views are then removed from the content panel.
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView list = controller.e;
        if (list != null) {
            ListAdapter adapter = controller.p;
            if (adapter != null) {
                list.setAdapter(adapter);
                // A checkedItem of -1 or less means no selection; otherwise that row is checked
                // and scrolled to.
                int checkedItem = controller.q;
                if (checkedItem > -1) {
                    list.setItemChecked(checkedItem, true);
                    list.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        NestedScrollView scrollView = controller.i;
        // Events that scrollView.i handles are consumed; the rest go to the default dialog
        // handling.
        if (scrollView != null && scrollView.i(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        NestedScrollView scrollView = controller.i;
        if (scrollView != null && scrollView.i(event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        // Stored on the controller for onCreate to use; m is set only in onCreate when a title was
        // shown, so before then only the stored value changes.
        controller.d_3 = title;
        TextView titleView = controller.m;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
