package app.pelledor.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;

import app.bindings.FrameTextBinding;
import app.bindings.ManageBinding;
import app.bindings.ScrollFormBinding;
import app.bindings.ScrollOptionsBinding;
import app.dialog2.EditableConfirmationDialog;
import app.dialog2.RateAppDialog;
import app.dialog2.SingleChoiceDialog;
import app.pelledor.MainActivity;
import app.pelledor.ui.fragments.ManageFragment;
import app.pelledor.utils.UiHelpers;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pro.pelledor.R;

import utils.AlarmUtilsKt;
import utils.ViewUtilsKt;

/**
 * The settings screen's clicks and its dialogs' buttons and text, moved out of the merged
 * listeners whose other actions belong to screens of their own: DispatchClickListener (actions
 * 11, 15 and 17 to 20), ActionClickListener (action 1, the share dialog's cancel).
 * Target and argument depend on the action, as there.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int action;

    public SettingsClickListener(int action, Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1: {
                // Kinds 1-3 only dismiss their own dialog.
                final AppCompatDialog dialog = (EditableConfirmationDialog) target;
                int ignored = EditableConfirmationDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 11: {
                FrameTextBinding binding = (FrameTextBinding) target;
                EditableConfirmationDialog confirmationDialog = (EditableConfirmationDialog) argument;
                TextInputLayout layout = (TextInputLayout) binding.secondView;
                EditText editText = layout.getEditText();
                Editable text;
                // Blank input leaves the dialog open; non-blank text is passed on untrimmed.
                boolean basl = !((editText == null || (text = editText.getText()) == null)
                        || StringsKt.isBlank((CharSequence) text)); // not blank/empty/null
                if (basl) {
                    EditText editText1 = layout.getEditText();
                    String str = String.valueOf(null != editText1 ? editText1.getText() : null);
                    confirmationDialog.callback.invoke(str);
                    confirmationDialog.dismiss();
                }
            }
            break;
            case 15: {
                SingleChoiceDialog choiceDialog = (SingleChoiceDialog) target;
                ScrollOptionsBinding binding = (ScrollOptionsBinding) argument;
                // get the radio button
                Integer num;
                // Maps the checked option to 1..6; item_1 and no selection (-1) both give 1.
                switch (((RadioGroup) binding.seventhView).getCheckedRadioButtonId()) {
                    case R.id.item_2:
                        num = 2;
                        break;

                    case R.id.item_3:
                        num = 3;
                        break;

                    case R.id.item_4:
                        num = 4;
                        break;

                    case R.id.item_5:
                        num = 5;
                        break;

                    case R.id.item_6:
                        num = 6;
                        break;

                    default:
                        num = 1;
                        break;
                }
                // call the callback
                choiceDialog.onSelect.invoke(num);
                choiceDialog.dismiss();
            }
            break;
            // open the ad url
            case 17: {
                MainActivity mainActivity = (MainActivity) target;
                String adUrl = (String) argument;
                try {
                    // Any failure, such as a malformed URL or no app to handle ACTION_VIEW, is
                    // reported instead of crashing the click.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
                } catch (Throwable error) { FirebaseCrashlytics.getInstance().recordException(error); }
            }
            break;
            // easter egg after five quick clicks
            case 18: {
                ManageFragment fragment = (ManageFragment) target;
                ManageBinding binding = (ManageBinding) argument;
                // The 3000 ms window runs from the first click of a run, since timestamp is set
                // only on reset; the fifth click within it shows the message.
                if(System.currentTimeMillis() - fragment.timestamp > 3000L)
                {
                    // reset
                    fragment.counter = 1;
                    fragment.timestamp = System.currentTimeMillis();
                }
                else if(++fragment.counter == 5)
                {
                    // Zeroing timestamp makes the next click start a new run at 1.
                    fragment.counter = 0;
                    fragment.timestamp = 0L;
                    CoordinatorLayout root = fragment.binding.root;
                    String string = fragment.getString(R.string.made_with_love);
                    UiHelpers.showMessage(root, string, null);
                }
            }
            break;
            // user clicks the daily reminder button
            case 19: {
                NotificationManagerCompat notificationManager = (NotificationManagerCompat) target;
                ManageFragment fragment = (ManageFragment) argument;
                // if it's enabled, we show the dialog
                if(notificationManager.areNotificationsEnabled())
                    fragment.showDailyReminderDialog();
                else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    fragment.requestPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS);
            }
            break;
            case 20: {
                MaterialTimePicker timePicker = (MaterialTimePicker) target;
                ManageFragment fragment = (ManageFragment) argument;
                LocalDateTime now = LocalDateTime.now();
                LocalTime parse = LocalTime.of(timePicker.getHour() % 24, timePicker.getMinute());
                // Locale.ENGLISH keeps ASCII digits, so the stored string matches the "HH:mm"
                // parse and the equality check.
                String format = parse.format(DateTimeFormatter.ofPattern("HH:mm",
                        Locale.ENGLISH));
                // if they are the same, skip
                if(!Objects.equals(fragment.reminderTime, format))
                {
                    // cancel the old alarm, if any, then schedule the new one
                    String reminderTime = fragment.reminderTime;
                    // The old alarm's trigger time is rebuilt from the old value before
                    // reminderTime is overwritten below.
                    if(null != reminderTime)
                    {
                        LocalTime time = LocalTime.parse(reminderTime, DateTimeFormatter.ofPattern(
                                "HH:mm", Locale.ENGLISH));
                        LocalDateTime withSecond = now.withHour(time.getHour()).withMinute(time.getMinute())
                                .withSecond(0).withNano(0);
                        // if it's passed today, set tomorrow.
                        if (withSecond.compareTo(now) < 0)
                            withSecond = withSecond.plusDays(1L);
                        // cancel the pending alarm
                        AlarmUtilsKt.cancelDailyReminder(fragment.alarmManager,
                                    timePicker.requireContext(), withSecond.atZone(
                                            ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                    // save the new reminder time
                    fragment.getMainViewModel().prefsRepository.editor.putString("daily_reminder",
                            format).apply();
                    // Set before updateReminderText so the text shows the new time.
                    fragment.reminderTime = format;
                    fragment.updateReminderText();
                    LocalTime time = LocalTime.parse(format, DateTimeFormatter.ofPattern(
                            "HH:mm", Locale.ENGLISH));
                    // Next occurrence of the picked time with seconds zeroed: at 21:00, 07:30 is
                    // tomorrow and 22:00 is today; at 07:30:20, 07:30 is already past and goes to
                    // tomorrow.
                    LocalDateTime withSecond = now.withHour(time.getHour()).withMinute(time.getMinute())
                            .withSecond(0).withNano(0);
                    // if it's passed today, set tomorrow.
                    if (withSecond.compareTo(now) < 0)
                        withSecond = withSecond.plusDays(1L);

                    // schedule alarm service at that time on daily basis
                    ViewUtilsKt.scheduleDailyReminder(fragment.alarmManager, timePicker.requireContext(),
                            withSecond.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
            }
            break;
        }
    }
}
