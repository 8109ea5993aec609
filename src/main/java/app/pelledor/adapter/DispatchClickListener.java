/*
 * Routes clicks from list rows, dialogs, fragments and the main activity to a handler chosen by
 * the action code fixed at construction. Each case casts target and argument to the types it
 * expects, so one instance only works for the pairing its creator built it with. List-row cases
 * hand the clicked item to a callback on the holder. Dialog cases check the entered value, then
 * either call the dialog's callback and dismiss it, or show an error and leave it open. The
 * remaining cases show popups, open a link, request notification permission, or update the
 * fragment's click counter, reminder time and alarms.
 */
package app.pelledor.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pelledor.MainActivity;
import app.pelledor.coroutines.LabelFragmentLambda;
import app.pelledor.coroutines.ReportDialogHandler;
import app.pelledor.coroutines.ReportsFragmentRef;
import app.pelledor.ui.bottomsheets.TransactionBottomSheet;
import app.pelledor.ui.fragments.LabelFragment;
import app.pelledor.ui.fragments.ManageFragment;
import app.pelledor.ui.fragments.ReportFragment;
import app.popup.RangeOptionsPopup;
import app.util3.AppHelpers;
import app.ui.holders.ActionMenuViewHolder;
import app.ui.holders.BackupViewHolder;
import app.ui.holders.BudgetViewHolder;
import app.ui.holders.ClickViewHolder;
import app.ui.holders.CurrencyViewHolder;
import app.ui.holders.LabelViewHolder;
import app.ui.holders.RegexViewHolder;
import app.model.Account2;
import app.model.Asset;
import app.model.BackupFile;
import app.model.BudgetItem2;
import app.model.Label;
import app.model.LabelItem;
import app.model.Report;
import app.model.Transaction;
import app.bindings.ConstraintBudgetBinding;
import app.bindings.CoordinatorDetailBinding;
import app.bindings.CoordinatorProfileBinding;
import app.bindings.FrameTextBinding;
import app.bindings.ManageBinding;
import app.bindings.RadioSettingsBinding;
import app.bindings.ScrollFormBinding;
import app.bindings.ScrollOptionsBinding;
import app.dialog2.AdjustDialog;
import app.dialog2.EditableConfirmationDialog;
import app.dialog2.RateAppDialog;
import app.dialog2.RenameReportDialog;
import app.dialog2.SetBudgetDialog;
import app.dialog2.SingleChoiceDialog;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.helpers.NavigationHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;

import common.CommonUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import androidx.core.app.NotificationManagerCompat;

import pro.pelledor.R;

import reporting.ErrorReporter;

import text.StringUtils;

import kotlin.Pair;

// One click listener for many views; the action code picks the handler
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * What target and argument hold depends on action; a mismatched pairing throws
     * ClassCastException inside onClick.
     */
    public final Object target;
    public final Object argument;
    public final int action;

    /**
     * Action codes that no case handles, such as 0, 1 or anything above 21, make every click do
     * nothing.
     */
    public DispatchClickListener(int action, Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 2: {
                BackupViewHolder holder = (BackupViewHolder) target;
                holder.onBackupSelected.invoke((BackupFile) argument);
            }
            break;
            case 3: {
                BudgetViewHolder holder = (BudgetViewHolder) target;
                holder.onBudgetSelected.invoke((BudgetItem2) argument);
            }
            break;
            case 4: {
                CurrencyViewHolder holder = (CurrencyViewHolder) target;
                holder.onCurrencySelected.invoke((Account2) argument);
            }
            break;
            case 5: {
                LabelViewHolder holder = (LabelViewHolder) target;
                LabelItem labelItem = (LabelItem) argument;
                holder.onLabelSelected.invoke(labelItem);
            }
            break;
            case 6: {
                ClickViewHolder holder = (ClickViewHolder) target;
                Label label = (Label) argument;
                // Only the label's id reaches the callback, not the Label object itself.
                holder.onClickListener.invoke(label.id);
            }
            break;
            case 7: {
                ActionMenuViewHolder holder = (ActionMenuViewHolder) target;
                ReportsFragmentRef fragmentBase = holder.onActionListener;
                Report report = (Report) argument;
                // Navigation happens only while the current back stack entry is the reports
                // screen; any other destination, or no entry at all, makes the click do nothing.
                NavController navController = NavigationHelper.findController(fragmentBase.fragment);
                NavBackStackEntry route = navController.getCurrentBackStackEntry();
                if (route == null || route.getDestination().getId() != R.id.reportsFragment ? false : true) {
                    Bundle bundle = new Bundle();
                    // The destination reads the report under the "reportId" key.
                    bundle.putInt("reportId", report.reportId);
                    navController.navigate(R.id.action_reportsFragment_to_reportFragment, bundle);
                }
            }
            break;
            case 8: {
                RegexViewHolder regexViewHolder = (RegexViewHolder) target;
                regexViewHolder.onClickListener.invoke((Transaction) argument);
            }
            break;
            case 9: {
                TransactionBottomSheet bottomSheet = (TransactionBottomSheet) target;
                // Only the time of day changes; the transaction keeps its calendar date.
                MaterialTimePicker timePicker = (MaterialTimePicker) argument;

                // if transaction is null, we return
                Transaction transaction = bottomSheet.transaction;
                if(null != transaction) {
                    // get date
                    LocalDateTime dateTime = Instant.ofEpochMilli(transaction.time)
                            .atZone(ZoneId.systemDefault()).toLocalDateTime();
                    LocalDate date = dateTime.toLocalDate();
                    if(null != date) {
                        // The hour is taken modulo 24 so it always fits LocalTime.of; for example,
                        // a transaction at 08:15 and a picker set to 14:30 becomes 14:30 on the
                        // same local date. It is then stored as epoch milliseconds in the system
                        // zone.
                        LocalTime time = LocalTime.of(timePicker.getHour() % 24, timePicker.getMinute());
                        Transaction transaction1 = bottomSheet.transaction;
                        // The transaction is read again and null-checked before the write.
                        if(null != transaction1)
                            transaction1.time = LocalDateTime.of(date, time)
                                   .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        // now refresh
                        bottomSheet.refreshViews();
                    }
                }
            }
            break;
            // confirm the changed balance, target: AdjustDialog
            case 10: {
                AdjustDialog dialog = (AdjustDialog) target;
                RadioSettingsBinding binding = (RadioSettingsBinding) argument;
                Asset asset = dialog.asset;
                Long newBalance = dialog.newBalance;
                // Nothing happens when the new balance equals balance plus initBalance. For
                // example, balance 500 and initBalance 100 with a new balance of 600 leave the
                // dialog open and skip the callback.
                if(asset != null && newBalance != null &&
                        asset.balance + asset.initBalance != newBalance) {
                    dialog.callbacks.invoke(asset, newBalance,
                            ((RadioGroup) binding.thirdView).getCheckedRadioButtonId() == R.id.item_1);
                    dialog.dismiss();
                }
            }
            break;
            case 11: {
                FrameTextBinding binding = (FrameTextBinding) target;
                EditableConfirmationDialog confirmationDialog = (EditableConfirmationDialog) argument;
                TextInputLayout layout = (TextInputLayout) binding.secondView;
                EditText editText = layout.getEditText();
                Editable text;
                // A missing EditText, null text or whitespace-only text leaves the dialog open
                // without any error message.
                boolean basl = !((editText == null || (text = editText.getText()) == null)
                        || StringUtils.isBlank((CharSequence) text)); // not blank/empty/null
                if (basl) {
                    EditText editText1 = layout.getEditText();
                    // Unlike the rename case below, the text is passed on untrimmed.
                    String str = String.valueOf(null != editText1 ? editText1.getText() : null);
                    confirmationDialog.callback.invoke(str);
                    confirmationDialog.dismiss();
                }
            }
            break;
            case 12: {
                ScrollFormBinding binding = (ScrollFormBinding) target;
                RateAppDialog rateAppDialog = (RateAppDialog) argument;
                // The rating is truncated to an int, so a half-star rating of 0.5 becomes 0 and
                // counts as no rating.
                int i2 = (int) ((AppCompatRatingBar) binding.firstView).getRating();
                if (i2 > 0) {
                    rateAppDialog.onRate.invoke(i2);
                    rateAppDialog.dismiss();
                }
                else {
                    // With no rating, the title view is made visible as the prompt, and the dialog
                    // stays open.
                    View textView = binding.titleView;
                    textView.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 13: {
                ConstraintBudgetBinding binding = (ConstraintBudgetBinding) target;
                RenameReportDialog reportDialog = (RenameReportDialog) argument;
                TextInputLayout layout = (TextInputLayout) binding.iconView;
                EditText editText = layout.getEditText();
                Editable text;
                // The name is trimmed before it is used; blank input yields null and goes to the
                // error branch.
                String string = editText == null || (text = editText.getText()) == null
                        || StringUtils.isBlank((CharSequence) text) ? null // is blank/empty/null
                        : StringUtils.trim(text).toString();
                // confirm and proceed
                if (string == null)
                    // show the error
                    layout.setError(reportDialog.context.getString(R.string.error_enter_name));
                else {
                    reportDialog.onConfirm.invoke(string);
                    reportDialog.dismiss();
                }
            }
            break;
            case 14: {
                SetBudgetDialog budgetDialog = (SetBudgetDialog) target;
                FrameTextBinding frameTextBinding = (FrameTextBinding) argument;
                // time to save this
                long amount = budgetDialog.savedAmount;
                // The amount comes from the dialog's savedAmount, not from the text field. Zero or
                // a negative amount shows the invalid-amount error and keeps the dialog open.
                if(amount <= 0L) {
                    TextInputLayout layout = (TextInputLayout) frameTextBinding.secondView;
                    layout.setError(budgetDialog.context.getString(R.string.error_amount_invalid));
                } else {
                    budgetDialog.onSave.invoke(amount);
                    budgetDialog.dismiss();
                }
            }
            break;
            case 15: {
                SingleChoiceDialog choiceDialog = (SingleChoiceDialog) target;
                ScrollOptionsBinding binding = (ScrollOptionsBinding) argument;
                // get the radio button
                Integer num;
                // Radio buttons item_2 to item_6 map to 2 to 6.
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

                    // Any other checked id maps to 1, including item_1 and -1 when nothing is
                    // checked, so the dialog always reports a choice.
                    default:
                        num = 1;
                        break;
                }
                // call the callback
                choiceDialog.onSelect.invoke(num);
                choiceDialog.dismiss();
            }
            break;
            // this shows the popup menu for label options in the fragment, target: LabelFragment
            case 16: {
                LabelFragment fragment = (LabelFragment) target;
                RadioSettingsBinding binding = (RadioSettingsBinding) argument;
                // The options popup is offered only for a label that is not new.
                if(!fragment.getTagViewModel().isNew)
                {
                    RangeOptionsPopup optionsPopup = new RangeOptionsPopup(fragment.requireContext(),
                            fragment.getTagViewModel().isPerson,
                            new LabelFragmentLambda(fragment, 0));
                    ImageView optionsMenu = (ImageView) binding.footerView;
                    // The negative offset shifts the popup left so that its right edge sits 40dp
                    // right of the anchor's left edge. For example, menuWidth 600px and 40dp of
                    // 120px give an offset of -480.
                    int i = -optionsPopup.menuWidth + AppHelpers.dpToPx(fragment.requireContext(), 40);
                    optionsPopup.showAsDropDown(optionsMenu, i, 0);
                }
            }
            break;

            // open the ad url
            case 17: {
                MainActivity mainActivity = (MainActivity) target;
                String adUrl = (String) argument;
                try {
                    // Any Throwable, such as having no activity to handle the URI, is reported and
                    // the click is otherwise ignored.
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl)));
                } catch (Throwable error) { ErrorReporter.getInstance().report(error); }
            }
            break;
            // easter egg after five quick clicks
            case 18: {
                ManageFragment fragment = (ManageFragment) target;
                ManageBinding binding = (ManageBinding) argument;
                // The count restarts at 1 when more than 3000ms have passed since the first click
                // of the run. Because timestamp is set only here, all five clicks must fall within
                // 3000ms of that first click.
                if(System.currentTimeMillis() - fragment.timestamp > 3000L)
                {
                    // reset
                    fragment.counter = 1;
                    fragment.timestamp = System.currentTimeMillis();
                }
                else if(++fragment.counter == 5)
                {
                    // Zeroing the timestamp makes the next click start a fresh run, since the
                    // elapsed time from 0 always exceeds 3000ms.
                    fragment.counter = 0;
                    fragment.timestamp = 0L;
                    CoordinatorLayout root = fragment.binding.root;
                    String string = fragment.getString(R.string.made_with_love);
                    CommonUtils.showSnackbar(root, string, null, 4);
                }
            }
            break;
            // user clicks the daily reminder button
            case 19: {
                // With notifications enabled the reminder dialog opens. Otherwise the
                // POST_NOTIFICATIONS runtime permission is requested on API 33 (Tiramisu) and up;
                // on older versions the click does nothing.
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
                // The hour is reduced modulo 24. Formatting with "HH:mm" and Locale.ENGLISH gives
                // a fixed two-digit form, such as "07:05", that the parse calls here can read
                // back.
                LocalTime parse = LocalTime.of(timePicker.getHour() % 24, timePicker.getMinute());
                String format = parse.format(DateTimeFormatter.ofPattern("HH:mm",
                        Locale.ENGLISH));
                // if they are the same, skip
                if(!Objects.equals(fragment.reminderTime, format))
                {
                    // cancel the old alarm, if any, then schedule the new one
                    String reminderTime = fragment.reminderTime;
                    // With no stored reminder there is no old alarm to cancel.
                    if(null != reminderTime)
                    {
                        LocalTime time = LocalTime.parse(reminderTime, DateTimeFormatter.ofPattern(
                                "HH:mm", Locale.ENGLISH));
                        // The old reminder's next occurrence is computed the same way as the new
                        // one below, with seconds and nanos zeroed. That value is what cancelAlarm
                        // receives.
                        LocalDateTime withSecond = now.withHour(time.getHour()).withMinute(time.getMinute())
                                .withSecond(0).withNano(0);
                        // if it's passed today, set tomorrow.
                        if (withSecond.compareTo(now) < 0)
                            withSecond = withSecond.plusDays(1L);
                        // cancel the pending alarm
                        CommonUtils.cancelAlarm(fragment.alarmManager,
                                    timePicker.requireContext(), withSecond.atZone(
                                            ZoneId.systemDefault()).toInstant().toEpochMilli());
                    }
                    // save the new reminder time
                    fragment.getMainViewModel().prefsRepository.editor.putString("daily_reminder",
                            format).apply();
                    // The field is updated before updateReminderText, which is called next.
                    fragment.reminderTime = format;
                    fragment.updateReminderText();
                    LocalTime time = LocalTime.parse(format, DateTimeFormatter.ofPattern(
                            "HH:mm", Locale.ENGLISH));
                    // Seconds and nanos are zeroed. A time already past today moves to tomorrow;
                    // for example, at 21:00 a reminder of 08:00 is scheduled for 08:00 the next
                    // day.
                    LocalDateTime withSecond = now.withHour(time.getHour()).withMinute(time.getMinute())
                            .withSecond(0).withNano(0);
                    // if it's passed today, set tomorrow.
                    if (withSecond.compareTo(now) < 0)
                        withSecond = withSecond.plusDays(1L);

                    // schedule alarm service at that time on daily basis
                    CommonUtils.scheduleAlarm(fragment.alarmManager, timePicker.requireContext(),
                            withSecond.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
            }
            break;
            // this shows the popup menu for range options in the fragment, target: ReportFragment
            case 21: {
                ReportFragment fragment = (ReportFragment) target;
                CoordinatorProfileBinding binding = (CoordinatorProfileBinding) argument;
                Report report = fragment.reportData;
                if(null != report)
                {
                    RangeOptionsPopup optionsPopup = new RangeOptionsPopup(fragment.requireContext(),
                            report.rangeType, new Pair(report.rangeStart, report.rangeEnd),
                            new ReportDialogHandler(fragment, 0));
                    // center the popup below the view
                    View profileLayout = binding.contentLayout;
                    // The offset centres the popup under the layout through integer division. For
                    // example, menuWidth 600 and width 1000 give -(600 - 1000) / 2 = 200.
                    int i = -(optionsPopup.menuWidth - profileLayout.getWidth()) / 2;
                    optionsPopup.showAsDropDown(profileLayout, i, 0);
                }
            }
            break;
        }
    }
}
